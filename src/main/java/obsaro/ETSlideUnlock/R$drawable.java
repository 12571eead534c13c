/*
 * Generated resource IDs for drawables, each with 0x7f02 in the top two bytes and an entry index
 * below. add_image at 2130837504 is 0x7f020000, so any drawable's entry index is its value minus
 * 2130837504. Fields are listed by name and entries are numbered separately; the two orders agree
 * for most names but not all. The constants are compile-time ints, so each class that reads them
 * keeps the value it was compiled with.
 */
package obsaro.ETSlideUnlock;

public final class R$drawable {
    /**
     * Entry 0 of this type; subtracting this value from another drawable ID gives that drawable's
     * entry index.
     */
    public static final int add_image = 2130837504;
    public static final int air_img = 2130837505;
    public static final int alertdef_orange = 2130837506;
    public static final int alertdef_red = 2130837507;
    /**
     * arrow0 to arrow5 are entries 4 to 9, one apart in this build. Regeneration may renumber
     * them, so look each frame up by its name rather than adding an offset to arrow0.
     */
    public static final int arrow0 = 2130837508;
    public static final int arrow1 = 2130837509;
    public static final int arrow2 = 2130837510;
    public static final int arrow3 = 2130837511;
    public static final int arrow4 = 2130837512;
    public static final int arrow5 = 2130837513;
    /**
     * batt0 to batt5 take entries 10 to 15.
     */
    public static final int batt0 = 2130837514;
    public static final int batt1 = 2130837515;
    public static final int batt2 = 2130837516;
    public static final int batt3 = 2130837517;
    public static final int batt4 = 2130837518;
    public static final int batt5 = 2130837519;
    /**
     * Names with numeric suffixes sort as strings. battery100 is entry 17 and comes before
     * battery25 at entry 18, so entry order does not follow the numeric value of the suffix.
     */
    public static final int battery0 = 2130837520;
    public static final int battery100 = 2130837521;
    public static final int battery25 = 2130837522;
    public static final int battery50 = 2130837523;
    public static final int battery75 = 2130837524;
    public static final int battery_charging = 2130837525;
    /**
     * String order holds here too: battery_stat_4 is entry 25, after battery_stat_17 at entry 24.
     */
    public static final int battery_stat_0 = 2130837526;
    public static final int battery_stat_10 = 2130837527;
    public static final int battery_stat_17 = 2130837528;
    public static final int battery_stat_4 = 2130837529;
    /**
     * Each battery_stat color group has thirteen entries in string order of the suffix, starting
     * with _100. The blue group runs from entry 26 (_100) to entry 38 (_95), and the next group
     * starts directly after it at 39.
     */
    public static final int battery_stat_blue_100 = 2130837530;
    public static final int battery_stat_blue_24 = 2130837531;
    public static final int battery_stat_blue_31 = 2130837532;
    public static final int battery_stat_blue_37 = 2130837533;
    public static final int battery_stat_blue_43 = 2130837534;
    public static final int battery_stat_blue_49 = 2130837535;
    public static final int battery_stat_blue_56 = 2130837536;
    public static final int battery_stat_blue_63 = 2130837537;
    public static final int battery_stat_blue_70 = 2130837538;
    public static final int battery_stat_blue_75 = 2130837539;
    public static final int battery_stat_blue_82 = 2130837540;
    public static final int battery_stat_blue_88 = 2130837541;
    public static final int battery_stat_blue_95 = 2130837542;
    /**
     * The green group holds entries 39 to 51, in the same suffix order as the blue group.
     */
    public static final int battery_stat_green_100 = 2130837543;
    public static final int battery_stat_green_24 = 2130837544;
    public static final int battery_stat_green_31 = 2130837545;
    public static final int battery_stat_green_37 = 2130837546;
    public static final int battery_stat_green_43 = 2130837547;
    public static final int battery_stat_green_49 = 2130837548;
    public static final int battery_stat_green_56 = 2130837549;
    public static final int battery_stat_green_63 = 2130837550;
    public static final int battery_stat_green_70 = 2130837551;
    public static final int battery_stat_green_75 = 2130837552;
    public static final int battery_stat_green_82 = 2130837553;
    public static final int battery_stat_green_88 = 2130837554;
    public static final int battery_stat_green_95 = 2130837555;
    /**
     * The lblue group holds entries 52 to 64.
     */
    public static final int battery_stat_lblue_100 = 2130837556;
    public static final int battery_stat_lblue_24 = 2130837557;
    public static final int battery_stat_lblue_31 = 2130837558;
    public static final int battery_stat_lblue_37 = 2130837559;
    public static final int battery_stat_lblue_43 = 2130837560;
    public static final int battery_stat_lblue_49 = 2130837561;
    public static final int battery_stat_lblue_56 = 2130837562;
    public static final int battery_stat_lblue_63 = 2130837563;
    public static final int battery_stat_lblue_70 = 2130837564;
    public static final int battery_stat_lblue_75 = 2130837565;
    public static final int battery_stat_lblue_82 = 2130837566;
    public static final int battery_stat_lblue_88 = 2130837567;
    public static final int battery_stat_lblue_95 = 2130837568;
    /**
     * The org group holds entries 65 to 77.
     */
    public static final int battery_stat_org_100 = 2130837569;
    public static final int battery_stat_org_24 = 2130837570;
    public static final int battery_stat_org_31 = 2130837571;
    public static final int battery_stat_org_37 = 2130837572;
    public static final int battery_stat_org_43 = 2130837573;
    public static final int battery_stat_org_49 = 2130837574;
    public static final int battery_stat_org_56 = 2130837575;
    public static final int battery_stat_org_63 = 2130837576;
    public static final int battery_stat_org_70 = 2130837577;
    public static final int battery_stat_org_75 = 2130837578;
    public static final int battery_stat_org_82 = 2130837579;
    public static final int battery_stat_org_88 = 2130837580;
    public static final int battery_stat_org_95 = 2130837581;
    /**
     * The purple group holds entries 78 to 90.
     */
    public static final int battery_stat_purple_100 = 2130837582;
    public static final int battery_stat_purple_24 = 2130837583;
    public static final int battery_stat_purple_31 = 2130837584;
    public static final int battery_stat_purple_37 = 2130837585;
    public static final int battery_stat_purple_43 = 2130837586;
    public static final int battery_stat_purple_49 = 2130837587;
    public static final int battery_stat_purple_56 = 2130837588;
    public static final int battery_stat_purple_63 = 2130837589;
    public static final int battery_stat_purple_70 = 2130837590;
    public static final int battery_stat_purple_75 = 2130837591;
    public static final int battery_stat_purple_82 = 2130837592;
    public static final int battery_stat_purple_88 = 2130837593;
    public static final int battery_stat_purple_95 = 2130837594;
    /**
     * The yellow group holds entries 91 to 103, ending just before bg1.
     */
    public static final int battery_stat_yellow_100 = 2130837595;
    public static final int battery_stat_yellow_24 = 2130837596;
    public static final int battery_stat_yellow_31 = 2130837597;
    public static final int battery_stat_yellow_37 = 2130837598;
    public static final int battery_stat_yellow_43 = 2130837599;
    public static final int battery_stat_yellow_49 = 2130837600;
    public static final int battery_stat_yellow_56 = 2130837601;
    public static final int battery_stat_yellow_63 = 2130837602;
    public static final int battery_stat_yellow_70 = 2130837603;
    public static final int battery_stat_yellow_75 = 2130837604;
    public static final int battery_stat_yellow_82 = 2130837605;
    public static final int battery_stat_yellow_88 = 2130837606;
    public static final int battery_stat_yellow_95 = 2130837607;
    /**
     * bg1 to bg6 take entries 104 to 109.
     */
    public static final int bg1 = 2130837608;
    public static final int bg2 = 2130837609;
    public static final int bg3 = 2130837610;
    public static final int bg4 = 2130837611;
    public static final int bg5 = 2130837612;
    public static final int bg6 = 2130837613;
    public static final int bluetooth = 2130837614;
    public static final int bottom_bg = 2130837615;
    public static final int btn_gray_n = 2130837616;
    public static final int btn_gray_p = 2130837617;
    public static final int call = 2130837618;
    public static final int camera_bg = 2130837619;
    public static final int camera_middle = 2130837620;
    public static final int camera_pic = 2130837621;
    public static final int clean_tips = 2130837622;
    public static final int dialog_bg_bottom = 2130837623;
    public static final int dialog_bg_center = 2130837624;
    public static final int dialog_bg_nt = 2130837625;
    public static final int dialog_bg_top = 2130837626;
    public static final int dialog_btn_normal_default = 2130837627;
    public static final int dialog_btn_normal_pressed = 2130837628;
    public static final int dialog_btn_selector = 2130837629;
    public static final int dialog_horizontal_line = 2130837630;
    public static final int flag_using = 2130837631;
    public static final int ic_launcher = 2130837632;
    public static final int input_key = 2130837633;
    public static final int input_key_press = 2130837634;
    public static final int input_key_selector = 2130837635;
    public static final int item_border = 2130837636;
    public static final int item_checkbox_off = 2130837637;
    public static final int item_checkbox_on = 2130837638;
    public static final int item_jump = 2130837639;
    public static final int item_selector_checkbox = 2130837640;
    public static final int item_selector_single = 2130837641;
    public static final int item_single_off = 2130837642;
    public static final int item_single_on = 2130837643;
    public static final int key_bg_normal = 2130837644;
    public static final int key_bg_press = 2130837645;
    public static final int key_bg_selector = 2130837646;
    public static final int lock = 2130837647;
    /**
     * lock_arrow_0 to lock_arrow_5 are entries 144 to 149. lock_camera_0 to lock_camera_5 follow
     * directly at 150 to 155.
     */
    public static final int lock_arrow_0 = 2130837648;
    public static final int lock_arrow_1 = 2130837649;
    public static final int lock_arrow_2 = 2130837650;
    public static final int lock_arrow_3 = 2130837651;
    public static final int lock_arrow_4 = 2130837652;
    public static final int lock_arrow_5 = 2130837653;
    public static final int lock_camera_0 = 2130837654;
    public static final int lock_camera_1 = 2130837655;
    public static final int lock_camera_2 = 2130837656;
    public static final int lock_camera_3 = 2130837657;
    public static final int lock_camera_4 = 2130837658;
    public static final int lock_camera_5 = 2130837659;
    public static final int msg = 2130837660;
    public static final int noti_title_bg = 2130837661;
    public static final int old_umeng_analyse_write_feedback_normal = 2130837662;
    public static final int old_umeng_analyse_write_feedback_pressed = 2130837663;
    public static final int orderbg = 2130837664;
    public static final int other_bottom_bg = 2130837665;
    public static final int password_bg_middle = 2130837666;
    public static final int password_bg_top = 2130837667;
    public static final int password_frame = 2130837668;
    /**
     * photo0 to photo5 take entries 165 to 170.
     */
    public static final int photo0 = 2130837669;
    public static final int photo1 = 2130837670;
    public static final int photo2 = 2130837671;
    public static final int photo3 = 2130837672;
    public static final int photo4 = 2130837673;
    public static final int photo5 = 2130837674;
    public static final int rent_bg = 2130837675;
    public static final int rent_blue_bt_selector = 2130837676;
    public static final int rent_bt = 2130837677;
    public static final int rent_btn_gray = 2130837678;
    public static final int rent_btn_gray_n = 2130837679;
    public static final int rent_btn_gray_p = 2130837680;
    public static final int rent_btn_org = 2130837681;
    public static final int rent_btn_org_n = 2130837682;
    public static final int rent_btn_org_p = 2130837683;
    public static final int rent_btn_selector = 2130837684;
    public static final int rent_button2_n = 2130837685;
    public static final int rent_button2_p = 2130837686;
    public static final int rent_button_n = 2130837687;
    public static final int rent_button_p = 2130837688;
    public static final int rent_checkbox_off = 2130837689;
    public static final int rent_checkbox_on = 2130837690;
    public static final int rent_detail_gray = 2130837691;
    public static final int rent_detail_tips = 2130837692;
    public static final int rent_dialog_bg = 2130837693;
    public static final int rent_dialog_btn = 2130837694;
    public static final int rent_dialog_btn_bg_p = 2130837695;
    public static final int rent_divider = 2130837696;
    public static final int rent_free = 2130837697;
    public static final int rent_gold = 2130837698;
    public static final int rent_gray_title = 2130837699;
    public static final int rent_head_bg = 2130837700;
    public static final int rent_hide = 2130837701;
    public static final int rent_loading = 2130837702;
    public static final int rent_noti_bg = 2130837703;
    public static final int rent_noti_image_bg = 2130837704;
    public static final int rent_offers_gray = 2130837705;
    public static final int rent_offers_gray_bg = 2130837706;
    public static final int rent_offers_head_bg = 2130837707;
    public static final int rent_offers_item = 2130837708;
    public static final int rent_offers_item_n = 2130837709;
    public static final int rent_offers_item_p = 2130837710;
    public static final int rent_offers_org = 2130837711;
    public static final int rent_offers_org_bg = 2130837712;
    public static final int rent_offers_p = 2130837713;
    public static final int rent_progress_bg = 2130837714;
    public static final int rent_progressbitmap = 2130837715;
    public static final int rent_progressdrawable = 2130837716;
    public static final int rent_red_point = 2130837717;
    public static final int rent_safe = 2130837718;
    public static final int rent_scroll_bg = 2130837719;
    public static final int rent_selector_checkbox = 2130837720;
    public static final int s_g = 2130837721;
    public static final int selector_btn_gray_bg = 2130837722;
    public static final int selector_btn_red = 2130837723;
    public static final int selector_btn_return = 2130837724;
    public static final int selector_delete = 2130837725;
    public static final int selector_textview_bg = 2130837726;
    public static final int set_tips = 2130837727;
    /**
     * signal_1 to signal_5 are entries 224 to 228 and signal_6_no is entry 229. The sixth name
     * carries an extra suffix, so a name built as signal_ plus a number only matches the first
     * five.
     */
    public static final int signal_1 = 2130837728;
    public static final int signal_2 = 2130837729;
    public static final int signal_3 = 2130837730;
    public static final int signal_4 = 2130837731;
    public static final int signal_5 = 2130837732;
    public static final int signal_6_no = 2130837733;
    /**
     * silver's entry is 273, the highest drawable index, above trans at 272. Its name sorts
     * between signal_6_no and slide_bg, so field order and entry order part ways here.
     */
    public static final int silver = 2130837777;
    /**
     * slide_bg is entry 230, directly after signal_6_no at 229, so the numbering passes over
     * silver at this point.
     */
    public static final int slide_bg = 2130837734;
    public static final int slide_btn_goods_bg = 2130837735;
    public static final int slide_btn_return_n = 2130837736;
    public static final int slide_btn_return_p = 2130837737;
    public static final int slide_delete_n = 2130837738;
    public static final int slide_delete_no = 2130837739;
    public static final int slide_delte_p = 2130837740;
    public static final int slide_single_off = 2130837741;
    public static final int slide_single_on = 2130837742;
    public static final int slide_top_blue_bg = 2130837743;
    public static final int thumbnail_frame = 2130837744;
    /**
     * time0 to time5 take entries 241 to 246.
     */
    public static final int time0 = 2130837745;
    public static final int time1 = 2130837746;
    public static final int time2 = 2130837747;
    public static final int time3 = 2130837748;
    public static final int time4 = 2130837749;
    public static final int time5 = 2130837750;
    public static final int top_bg = 2130837751;
    /**
     * trans is entry 272, also outside name order; the next name, umeng_analyse_blank_selector, is
     * entry 248.
     */
    public static final int trans = 2130837776;
    /**
     * The umeng_analyse_ drawables run from entry 248 to entry 269.
     */
    public static final int umeng_analyse_blank_selector = 2130837752;
    public static final int umeng_analyse_bottom_banner = 2130837753;
    public static final int umeng_analyse_dev_bubble = 2130837754;
    public static final int umeng_analyse_feedback_bar_bg = 2130837755;
    public static final int umeng_analyse_feedback_list_item = 2130837756;
    public static final int umeng_analyse_feedback_list_item_pressed = 2130837757;
    public static final int umeng_analyse_feedback_list_item_selector = 2130837758;
    public static final int umeng_analyse_feedback_statusbar_icon = 2130837759;
    public static final int umeng_analyse_gradient_green = 2130837760;
    public static final int umeng_analyse_gradient_orange = 2130837761;
    public static final int umeng_analyse_gray_frame = 2130837762;
    public static final int umeng_analyse_point_new = 2130837763;
    public static final int umeng_analyse_point_normal = 2130837764;
    public static final int umeng_analyse_see_list_normal = 2130837765;
    public static final int umeng_analyse_see_list_pressed = 2130837766;
    public static final int umeng_analyse_see_list_selector = 2130837767;
    public static final int umeng_analyse_submit_selector = 2130837768;
    public static final int umeng_analyse_top_banner = 2130837769;
    public static final int umeng_analyse_user_bubble = 2130837770;
    public static final int umeng_analyse_write_feedback_normal = 2130837771;
    public static final int umeng_analyse_write_feedback_pressed = 2130837772;
    public static final int umeng_analyse_write_feedback_selector = 2130837773;
    /**
     * vertical also exists in R$id as 2131427329. The same name under a different type byte is a
     * different ID.
     */
    public static final int vertical = 2130837774;
    /**
     * wifi is entry 271 here. R$id.wifi is 2131427547, a separate view ID that shares only the
     * name.
     */
    public static final int wifi = 2130837775;
}
