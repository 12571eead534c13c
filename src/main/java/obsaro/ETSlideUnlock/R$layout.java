/*
 * Generated IDs for layout resources under type byte 0x03, for calls such as setContentView or
 * LayoutInflater.inflate. Field order and entry order agree in this type. activity_bg is entry 0
 * at 2130903040, view_titlel_iphone is entry 53 at 2130903093, and each name in between is one
 * higher than the one before it.
 */
package obsaro.ETSlideUnlock;

public final class R$layout {
    public static final int activity_bg = 2130903040;
    public static final int activity_camera_settings = 2130903041;
    public static final int activity_cpwd = 2130903042;
    public static final int activity_feature = 2130903043;
    public static final int activity_homeset = 2130903044;
    public static final int activity_main = 2130903045;
    public static final int activity_pwdlock = 2130903046;
    public static final int activity_security = 2130903047;
    public static final int activity_slideunlock = 2130903048;
    /**
     * activty_answer sorts after every activity_ name because "activt" follows "activi" in string
     * order; it is entry 9.
     */
    public static final int activty_answer = 2130903049;
    public static final int customdialog = 2130903050;
    public static final int dialog_item_custom = 2130903051;
    public static final int item_adapter_gridview_lockbg = 2130903052;
    public static final int item_checkbox = 2130903053;
    public static final int item_divider = 2130903054;
    public static final int item_group = 2130903055;
    public static final int item_label = 2130903056;
    public static final int item_single = 2130903057;
    public static final int item_single_choice = 2130903058;
    public static final int item_single_text = 2130903059;
    public static final int item_text = 2130903060;
    /**
     * main is entry 21, between item_text and rent_apkdetail_layout.
     */
    public static final int main = 2130903061;
    public static final int rent_apkdetail_layout = 2130903062;
    public static final int rent_dialog_bind = 2130903063;
    public static final int rent_noti_layout = 2130903064;
    public static final int rent_push_layout = 2130903065;
    public static final int rent_push_recommend_item = 2130903066;
    public static final int rent_wall_offer_content_layout = 2130903067;
    public static final int rent_wall_offer_item = 2130903068;
    public static final int rent_wall_offer_layout = 2130903069;
    public static final int rent_wall_offerssign_item = 2130903070;
    public static final int rent_wall_recommend_item = 2130903071;
    public static final int selectlauncherlayout = 2130903072;
    /**
     * The umeng_analyse_ layouts hold entries 33 to 42, and umeng_feedback follows at 43.
     */
    public static final int umeng_analyse_download_notification = 2130903073;
    public static final int umeng_analyse_feedback_atom = 2130903074;
    public static final int umeng_analyse_feedback_conversation = 2130903075;
    public static final int umeng_analyse_feedback_conversation_item = 2130903076;
    public static final int umeng_analyse_feedback_conversations = 2130903077;
    public static final int umeng_analyse_feedback_conversations_item = 2130903078;
    public static final int umeng_analyse_feedback_list_item = 2130903079;
    public static final int umeng_analyse_new_reply_alert_dialog = 2130903080;
    public static final int umeng_analyse_send_feedback = 2130903081;
    public static final int umeng_feedback = 2130903082;
    public static final int view_about = 2130903083;
    public static final int view_dialog_edittext = 2130903084;
    public static final int view_dialog_imageview = 2130903085;
    public static final int view_dialog_sounds = 2130903086;
    /**
     * The view_fragment_ layouts hold entries 47 to 51.
     */
    public static final int view_fragment_camerabt = 2130903087;
    public static final int view_fragment_chargingbg = 2130903088;
    public static final int view_fragment_lockbg = 2130903089;
    public static final int view_fragment_slidebt = 2130903090;
    public static final int view_fragment_timecolors = 2130903091;
    public static final int view_in_call = 2130903092;
    public static final int view_titlel_iphone = 2130903093;
}
