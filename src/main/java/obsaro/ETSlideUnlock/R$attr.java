/*
 * Generated resource IDs for custom view attributes, all with type byte 0x01, so 2130771968 is
 * 0x7f010000 and each value minus that is the entry index. R$styleable builds its attribute arrays
 * from these constants, so its index constants only stay correct while the arrays list these IDs
 * in the same order.
 */
package obsaro.ETSlideUnlock;

/**
 * Fields sort by name, not by ID: centered is entry 4, while the four vpi names at the end hold
 * entries 0 through 3.
 */
public final class R$attr {
    public static final int centered = 2130771972;
    public static final int clipPadding = 2130771979;
    public static final int fillColor = 2130771973;
    public static final int footerColor = 2130771980;
    public static final int footerIndicatorHeight = 2130771983;
    public static final int footerIndicatorStyle = 2130771982;
    public static final int footerIndicatorUnderlinePadding = 2130771984;
    public static final int footerLineHeight = 2130771981;
    public static final int footerPadding = 2130771985;
    public static final int orientation = 2130771974;
    public static final int radius = 2130771975;
    public static final int selectedBold = 2130771987;
    public static final int selectedColor = 2130771986;
    public static final int snap = 2130771976;
    public static final int strokeColor = 2130771977;
    /**
     * Entries 4 to 23 run from centered to topPadding without a gap, matching the two indicator
     * arrays in R$styleable.
     */
    public static final int strokeWidth = 2130771978;
    public static final int textColor = 2130771988;
    public static final int textSize = 2130771989;
    public static final int titlePadding = 2130771990;
    public static final int topPadding = 2130771991;
    public static final int vpiCirclePageIndicatorStyle = 2130771968;
    public static final int vpiTabPageIndicatorStyle = 2130771970;
    public static final int vpiTabTextStyle = 2130771971;
    public static final int vpiTitlePageIndicatorStyle = 2130771969;
}
