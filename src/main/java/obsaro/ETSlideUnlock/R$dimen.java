/*
 * Generated IDs for dimension resources under type byte 0x0c, entries 0 to 7. The fields are
 * listed by name, but default_title_indicator_clip_padding is entry 0 and footer_line_height is
 * entry 1, ahead of footer_indicator_height at 2.
 */
package obsaro.ETSlideUnlock;

public final class R$dimen {
    public static final int default_title_indicator_clip_padding = 2131492864;
    public static final int default_title_indicator_footer_indicator_height = 2131492866;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131492867;
    public static final int default_title_indicator_footer_line_height = 2131492865;
    public static final int default_title_indicator_footer_padding = 2131492868;
    public static final int default_title_indicator_text_size = 2131492869;
    public static final int default_title_indicator_title_padding = 2131492870;
    public static final int default_title_indicator_top_padding = 2131492871;
}
