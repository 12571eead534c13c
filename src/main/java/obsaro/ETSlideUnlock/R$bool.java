/*
 * Generated ID for the single boolean resource, 0x7f0e0000, entry 0 of its type.
 */
package obsaro.ETSlideUnlock;

public final class R$bool {
    public static final int default_title_indicator_selected_bold = 2131623936;
}
