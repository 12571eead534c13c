/*
 * Groups attribute IDs from R$attr into arrays that view code passes to obtainStyledAttributes.
 * The index constants read each value back out of the returned TypedArray. Each index must equal
 * the position of its attribute in the matching array: CirclePageIndicator_radius is 3, and
 * circlePageIndicator[3] is R$attr.radius.
 */
package obsaro.ETSlideUnlock;

public final class R$styleable {
    public static final int CirclePageIndicator_centered = 0;
    public static final int CirclePageIndicator_fillColor = 1;
    public static final int CirclePageIndicator_orientation = 2;
    public static final int CirclePageIndicator_radius = 3;
    public static final int CirclePageIndicator_snap = 4;
    public static final int CirclePageIndicator_strokeColor = 5;
    public static final int CirclePageIndicator_strokeWidth = 6;
    /**
     * The elements are in ascending ID order, from centered at entry 4 to strokeWidth at entry 10.
     * Keep that order when editing, because the seven index constants above count positions in
     * this array.
     */
    public static final int[] circlePageIndicator = {R$attr.centered, R$attr.fillColor, R$attr.orientation, R$attr.radius, R$attr.snap, R$attr.strokeColor, R$attr.strokeWidth};
    public static final int TitlePageIndicator_clipPadding = 0;
    public static final int TitlePageIndicator_footerColor = 1;
    public static final int TitlePageIndicator_footerLineHeight = 2;
    public static final int TitlePageIndicator_footerIndicatorStyle = 3;
    public static final int TitlePageIndicator_footerIndicatorHeight = 4;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
    public static final int TitlePageIndicator_footerPadding = 6;
    public static final int TitlePageIndicator_selectedColor = 7;
    public static final int TitlePageIndicator_selectedBold = 8;
    public static final int TitlePageIndicator_textColor = 9;
    public static final int TitlePageIndicator_textSize = 10;
    public static final int TitlePageIndicator_titlePadding = 11;
    public static final int TitlePageIndicator_topPadding = 12;
    /**
     * Thirteen attributes, entries 11 to 23 in ascending order. TitlePageIndicator_topPadding is
     * 12, the last position.
     */
    public static final int[] titlePageIndicator = {R$attr.clipPadding, R$attr.footerColor, R$attr.footerLineHeight, R$attr.footerIndicatorStyle, R$attr.footerIndicatorHeight, R$attr.footerIndicatorUnderlinePadding, R$attr.footerPadding, R$attr.selectedColor, R$attr.selectedBold, R$attr.textColor, R$attr.textSize, R$attr.titlePadding, R$attr.topPadding};
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
    /**
     * Entries 0 to 3 in ascending order; ViewPagerIndicator_vpiTabTextStyle reads position 3.
     */
    public static final int[] viewPagerIndicator = {R$attr.vpiCirclePageIndicatorStyle, R$attr.vpiTitlePageIndicatorStyle, R$attr.vpiTabPageIndicatorStyle, R$attr.vpiTabTextStyle};
}
