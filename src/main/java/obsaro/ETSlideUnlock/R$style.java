/*
 * Generated IDs for style resources under type byte 0x09, entries 0 to 9. Dialog, entry 0, and
 * dialog, entry 6, are distinct styles whose names differ only in case.
 */
package obsaro.ETSlideUnlock;

public final class R$style {
    public static final int Dialog = 2131296256;
    public static final int Theme_PageIndicatorDefaults = 2131296263;
    public static final int Transparent = 2131296261;
    public static final int Widget = 2131296264;
    public static final int Widget_TitlePageIndicator = 2131296265;
    public static final int dialog = 2131296262;
    public static final int label_text = 2131296260;
    public static final int large_text = 2131296257;
    public static final int small_text = 2131296259;
    public static final int summaryText = 2131296258;
}
