/*
 * Generated ID for the single integer resource, 0x7f0d0000.
 */
package obsaro.ETSlideUnlock;

public final class R$integer {
    public static final int default_title_indicator_footer_indicator_style = 2131558400;
}
