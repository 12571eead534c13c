/*
 * Generated view IDs for layout widgets, each under type byte 0x0b. horizontal at 2131427328 is
 * 0x7f0b0000, entry 0, and any other ID minus that value gives its entry index. A lookup such as
 * findViewById only finds a view if an inflated layout declares that ID; otherwise it returns
 * null. Fields sort in ASCII order, which puts the two capitalised names first, while entries
 * follow a separate sequence.
 */
package obsaro.ETSlideUnlock;

public final class R$id {
    /**
     * ImageGrid and ScrollView come before every lowercase name because uppercase letters precede
     * lowercase ones in ASCII.
     */
    public static final int ImageGrid = 2131427538;
    /**
     * ScrollView, entry 184, and scrollView, entry 74, are different IDs whose names differ only
     * by case. Using the wrong one finds a different view or none.
     */
    public static final int ScrollView = 2131427512;
    public static final int adlayout = 2131427338;
    /**
     * The android_ad_ IDs span entries 123 to 136.
     */
    public static final int android_ad_btnClose = 2131427451;
    public static final int android_ad_btnDownload = 2131427464;
    public static final int android_ad_btnDownload1 = 2131427457;
    public static final int android_ad_btnMore = 2131427452;
    public static final int android_ad_downloadLayout = 2131427453;
    public static final int android_ad_imgIcon = 2131427454;
    public static final int android_ad_leftImage = 2131427461;
    public static final int android_ad_moveRecommend = 2131427463;
    public static final int android_ad_rightImage = 2131427462;
    public static final int android_ad_scrollContentLayout = 2131427459;
    public static final int android_ad_txtDetail = 2131427460;
    public static final int android_ad_txtMemo = 2131427458;
    public static final int android_ad_txtName = 2131427455;
    public static final int android_ad_txtSize = 2131427456;
    /**
     * The android_adgame_ IDs span entries 91 to 113.
     */
    public static final int android_adgame_apkName = 2131427420;
    public static final int android_adgame_btnClose = 2131427419;
    public static final int android_adgame_btnDownload = 2131427441;
    public static final int android_adgame_btnDownload1 = 2131427428;
    public static final int android_adgame_btnNext = 2131427421;
    public static final int android_adgame_downloadLayout = 2131427422;
    public static final int android_adgame_imgIcon = 2131427423;
    public static final int android_adgame_layoutTips = 2131427435;
    public static final int android_adgame_leftImage = 2131427438;
    public static final int android_adgame_rightImage = 2131427439;
    public static final int android_adgame_scrollContentLayout = 2131427436;
    public static final int android_adgame_txtDetail = 2131427437;
    public static final int android_adgame_txtDowming = 2131427427;
    public static final int android_adgame_txtMemo = 2131427434;
    public static final int android_adgame_txtName = 2131427424;
    public static final int android_adgame_txtPoint = 2131427429;
    public static final int android_adgame_txtSize = 2131427426;
    public static final int android_adgame_txtVer = 2131427425;
    public static final int android_adgame_txtdownPercent = 2131427433;
    public static final int android_adgame_txtdownSize = 2131427432;
    public static final int baseLayout = 2131427337;
    public static final int battery = 2131427550;
    public static final int bingMsg = 2131427446;
    public static final int bluetooch = 2131427552;
    public static final int btnBack = 2131427469;
    public static final int btnOperation = 2131427477;
    public static final int btn_clean = 2131427357;
    public static final int btn_goods = 2131427355;
    public static final int btn_photo = 2131427398;
    public static final int btn_refuse = 2131427544;
    public static final int btn_return = 2131427333;
    public static final int btn_select = 2131427360;
    public static final int btn_set = 2131427359;
    /**
     * btn_title_f, btn_title_s and btn_title_t are entries 142, 143 and 144.
     */
    public static final int btn_title_f = 2131427470;
    public static final int btn_title_s = 2131427471;
    public static final int btn_title_t = 2131427472;
    /**
     * call here is 2131427549, while R$drawable.call is 2130837618. Sharing a name across two
     * types never gives the same ID.
     */
    public static final int call = 2131427549;
    /**
     * The keypad IDs cannot be indexed by digit. num1 to num9 are entries 15 to 23, confirm is 24,
     * num0 is 25 and delete is 26, so num0 is not num1 minus one.
     */
    public static final int change_password_confirm = 2131427352;
    public static final int change_password_delete = 2131427354;
    public static final int change_password_num0 = 2131427353;
    public static final int change_password_num1 = 2131427343;
    public static final int change_password_num2 = 2131427344;
    public static final int change_password_num3 = 2131427345;
    public static final int change_password_num4 = 2131427346;
    public static final int change_password_num5 = 2131427347;
    public static final int change_password_num6 = 2131427348;
    public static final int change_password_num7 = 2131427349;
    public static final int change_password_num8 = 2131427350;
    public static final int change_password_num9 = 2131427351;
    public static final int charging = 2131427394;
    public static final int checkBox = 2131427445;
    public static final int checkBox1 = 2131427417;
    public static final int confirm_new_password_edit = 2131427342;
    public static final int content = 2131427400;
    public static final int contentPanel = 2131427401;
    public static final int date = 2131427372;
    public static final int dialogContent = 2131427527;
    public static final int dialog_btn_ok = 2131427447;
    public static final int dialog_content = 2131427444;
    public static final int dialog_exit_layout = 2131427442;
    public static final int dialog_title = 2131427443;
    public static final int dot = 2131427368;
    public static final int downingRL = 2131427430;
    public static final int downloadLayout = 2131427465;
    public static final int edittext = 2131427525;
    public static final int feedback_age_spinner = 2131427518;
    public static final int feedback_content = 2131427517;
    public static final int feedback_gender_spinner = 2131427519;
    public static final int feedback_submit = 2131427520;
    public static final int feedback_title = 2131427516;
    public static final int feedback_umeng_title = 2131427515;
    public static final int footer = 2131427404;
    public static final int headLayout = 2131427467;
    public static final int homepage = 2131427521;
    /**
     * horizontal, vertical, none, triangle and underline hold entries 0 to 4, the lowest view IDs.
     */
    public static final int horizontal = 2131427328;
    public static final int hour_m = 2131427370;
    public static final int hour_n = 2131427369;
    public static final int icon = 2131427412;
    public static final int imageView1 = 2131427418;
    public static final int image_delete = 2131427540;
    public static final int imageview = 2131427526;
    public static final int indicator = 2131427335;
    /**
     * This keypad has the same shape as the change_password keypad, shifted: num1 to num9 are
     * entries 49 to 57, confirm 58, num0 59 and delete 60. Code that maps a view ID to a digit has
     * to handle num0 apart from the run.
     */
    public static final int input_password_confirm = 2131427386;
    public static final int input_password_delete = 2131427388;
    public static final int input_password_layout = 2131427362;
    public static final int input_password_num0 = 2131427387;
    public static final int input_password_num1 = 2131427377;
    public static final int input_password_num2 = 2131427378;
    public static final int input_password_num3 = 2131427379;
    public static final int input_password_num4 = 2131427380;
    public static final int input_password_num5 = 2131427381;
    public static final int input_password_num6 = 2131427382;
    public static final int input_password_num7 = 2131427383;
    public static final int input_password_num8 = 2131427384;
    public static final int input_password_num9 = 2131427385;
    /**
     * Each ivNN is one above its rlNN: rl00 is entry 200 and iv00 is 201, up to rl04 at 208 and
     * iv04 at 209.
     */
    public static final int iv00 = 2131427529;
    public static final int iv01 = 2131427531;
    public static final int iv02 = 2131427533;
    public static final int iv03 = 2131427535;
    public static final int iv04 = 2131427537;
    public static final int ivGold = 2131427468;
    public static final int layout_delete = 2131427539;
    public static final int linearLayout1 = 2131427413;
    public static final int linearLayout2 = 2131427416;
    public static final int ll_bottom = 2131427440;
    public static final int local_img_gridview = 2131427409;
    public static final int lock_layout = 2131427391;
    public static final int message = 2131427403;
    /**
     * minute_n, minute_m, dot, hour_n and hour_m take entries 38 to 42 in that sequence, which
     * differs from their field order.
     */
    public static final int minute_m = 2131427367;
    public static final int minute_n = 2131427366;
    /**
     * msg is also a drawable name; this view ID, 2131427548, is unrelated to R$drawable.msg.
     */
    public static final int msg = 2131427548;
    public static final int negativeText = 2131427407;
    public static final int neutralText = 2131427406;
    public static final int new_password_edit = 2131427341;
    public static final int none = 2131427330;
    public static final int noti_img = 2131427448;
    public static final int old_password_edit = 2131427340;
    public static final int old_password_text = 2131427339;
    public static final int operators = 2131427546;
    public static final int pager = 2131427336;
    public static final int parent = 2131427390;
    /**
     * password1_text to password4_text are entries 45 to 48, just before the input_password keypad
     * starts at 49.
     */
    public static final int password1_text = 2131427373;
    public static final int password2_text = 2131427374;
    public static final int password3_text = 2131427375;
    public static final int password4_text = 2131427376;
    public static final int password_name_text = 2131427334;
    public static final int percent = 2131427551;
    public static final int positiveText = 2131427405;
    public static final int progressBar = 2131427431;
    public static final int progressBar2 = 2131427475;
    public static final int qq = 2131427524;
    public static final int rightLayout = 2131427476;
    public static final int rl00 = 2131427528;
    public static final int rl01 = 2131427530;
    public static final int rl02 = 2131427532;
    public static final int rl03 = 2131427534;
    public static final int rl04 = 2131427536;
    public static final int rl_temp = 2131427389;
    public static final int rootId = 2131427513;
    public static final int scrollView = 2131427402;
    public static final int signLayout = 2131427473;
    public static final int signal = 2131427545;
    public static final int signed = 2131427411;
    public static final int sina = 2131427522;
    public static final int slider_icon = 2131427396;
    public static final int slider_layout = 2131427395;
    public static final int slider_tips = 2131427397;
    public static final int tencent = 2131427523;
    public static final int text01 = 2131427356;
    public static final int text02 = 2131427358;
    public static final int textIntro = 2131427450;
    public static final int textTitle = 2131427449;
    public static final int textView1 = 2131427414;
    public static final int textView2 = 2131427415;
    public static final int time_txt = 2131427365;
    public static final int tips = 2131427361;
    public static final int title = 2131427399;
    public static final int title_rl = 2131427393;
    public static final int top_date = 2131427371;
    public static final int top_time = 2131427364;
    public static final int top_tips = 2131427363;
    public static final int triangle = 2131427331;
    public static final int txt = 2131427408;
    public static final int txtOperation = 2131427466;
    public static final int txtSignOrOpen = 2131427474;
    public static final int txt_name = 2131427541;
    public static final int txt_number = 2131427542;
    public static final int txt_tips = 2131427543;
    public static final int umengBannerTop = 2131427514;
    /**
     * The umeng_analyse_ view IDs span entries 150 to 183, and ScrollView follows at 184.
     */
    public static final int umeng_analyse_app = 2131427478;
    public static final int umeng_analyse_appIcon = 2131427479;
    public static final int umeng_analyse_atomLinearLayout = 2131427485;
    public static final int umeng_analyse_atom_left_margin = 2131427486;
    public static final int umeng_analyse_atom_right_margin = 2131427490;
    public static final int umeng_analyse_atomtxt = 2131427488;
    public static final int umeng_analyse_bottom_sub = 2131427492;
    public static final int umeng_analyse_btnSendFb = 2131427494;
    public static final int umeng_analyse_bubble = 2131427487;
    public static final int umeng_analyse_description = 2131427483;
    public static final int umeng_analyse_dev_reply = 2131427499;
    public static final int umeng_analyse_editTxtFb = 2131427493;
    public static final int umeng_analyse_exitBtn = 2131427503;
    public static final int umeng_analyse_feedback_age_spinner = 2131427509;
    public static final int umeng_analyse_feedback_content = 2131427508;
    public static final int umeng_analyse_feedback_conversation_title = 2131427491;
    public static final int umeng_analyse_feedback_gender_spinner = 2131427510;
    public static final int umeng_analyse_feedback_see_list_btn = 2131427507;
    public static final int umeng_analyse_feedback_submit = 2131427511;
    public static final int umeng_analyse_feedback_umeng_title = 2131427506;
    public static final int umeng_analyse_feedbackpreview = 2131427498;
    public static final int umeng_analyse_imgBtn_submitFb = 2131427496;
    public static final int umeng_analyse_new_dev_reply_box = 2131427502;
    public static final int umeng_analyse_new_reply_alert_title = 2131427501;
    public static final int umeng_analyse_new_reply_notifier = 2131427497;
    public static final int umeng_analyse_notification = 2131427481;
    public static final int umeng_analyse_progress_bar = 2131427484;
    public static final int umeng_analyse_progress_text = 2131427480;
    public static final int umeng_analyse_rootId = 2131427505;
    public static final int umeng_analyse_see_detail_btn = 2131427504;
    public static final int umeng_analyse_stateOrTime = 2131427489;
    public static final int umeng_analyse_state_or_date = 2131427500;
    public static final int umeng_analyse_title = 2131427482;
    public static final int umeng_analyse_um_feedbacklist_title = 2131427495;
    public static final int underline = 2131427332;
    public static final int unlock_bg = 2131427392;
    public static final int using_img_gridview = 2131427410;
    /**
     * vertical is entry 1 here and entry 270 among drawables. Each constant is only meaningful to
     * APIs of its own resource type.
     */
    public static final int vertical = 2131427329;
    /**
     * wifi is entry 219. The highest view entry is bluetooch at 224.
     */
    public static final int wifi = 2131427547;
}
