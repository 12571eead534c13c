/*
 * Generated IDs for string resources under type byte 0x0a, so 2131361792 is 0x7f0a0000. Fields
 * sort by ASCII, which puts the UM-prefixed names first, though hello is entry 0 and the UM
 * entries run from 13 to 45. Resolve these through getString or getText to obtain the text, since
 * the int itself is only an ID.
 */
package obsaro.ETSlideUnlock;

public final class R$string {
    public static final int UMAppUpdate = 2131361833;
    public static final int UMBreak_Network = 2131361828;
    public static final int UMContentTooLong = 2131361806;
    public static final int UMDeleteFeedback = 2131361822;
    public static final int UMDeleteMsg = 2131361824;
    public static final int UMDeleteThread = 2131361820;
    public static final int UMDialog_InstallAPK = 2131361837;
    public static final int UMEmptyFbNotAllowed = 2131361805;
    public static final int UMFbList_ListItem_State_Fail = 2131361809;
    public static final int UMFbList_ListItem_State_ReSend = 2131361807;
    public static final int UMFbList_ListItem_State_Sending = 2131361808;
    public static final int UMFb_Atom_State_Resend = 2131361811;
    public static final int UMFb_Atom_State_Sending = 2131361810;
    public static final int UMFeedbackContent = 2131361816;
    public static final int UMFeedbackConversationTitle = 2131361814;
    public static final int UMFeedbackListTitle = 2131361813;
    public static final int UMFeedbackSummit = 2131361817;
    public static final int UMFeedbackTitle = 2131361815;
    public static final int UMFeedbackUmengTitle = 2131361812;
    public static final int UMGprsCondition = 2131361831;
    public static final int UMNewReplyAlertTitle = 2131361819;
    public static final int UMNewReplyFlick = 2131361825;
    public static final int UMNewReplyHint = 2131361827;
    public static final int UMNewReplyTitle = 2131361826;
    public static final int UMNewVersion = 2131361830;
    public static final int UMNotNow = 2131361835;
    public static final int UMResendFeedback = 2131361823;
    public static final int UMToast_IsUpdating = 2131361836;
    public static final int UMUpdateNow = 2131361832;
    public static final int UMUpdateTitle = 2131361829;
    public static final int UMUpdatingNow = 2131361834;
    public static final int UMViewFeedback = 2131361821;
    public static final int UMViewThread = 2131361818;
    public static final int alert_ok_button = 2131361795;
    public static final int alert_title_failure = 2131361794;
    public static final int app_name = 2131361793;
    /**
     * hello is entry 0 and app_name is entry 1.
     */
    public static final int hello = 2131361792;
    /**
     * sdcard_readonly, no_sdcard and sdcard_shared are entries 4, 5 and 6.
     */
    public static final int no_sdcard = 2131361797;
    public static final int sdcard_readonly = 2131361796;
    public static final int sdcard_shared = 2131361798;
    public static final int text_homepage = 2131361799;
    /**
     * text_parter is entry 10, between text_tencent at 9 and text_qq at 11.
     */
    public static final int text_parter = 2131361802;
    public static final int text_qq = 2131361803;
    public static final int text_sina = 2131361800;
    public static final int text_tencent = 2131361801;
    public static final int text_tip = 2131361804;
}
