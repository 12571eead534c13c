/*
 * Generated resource IDs for color values, all under type byte 0x08, so 2131230720 is 0x7f080000
 * and is entry 0, transparence. These are static final ints, so Java copies each value into every
 * class that reads it when that class is compiled. A regenerated value only reaches a user of it
 * once that user is rebuilt.
 */
package obsaro.ETSlideUnlock;

public final class R$color {
    public static final int black = 2131230722;
    public static final int blue = 2131230729;
    public static final int blue_line = 2131230732;
    public static final int default_title_indicator_footer_color = 2131230751;
    public static final int default_title_indicator_selected_color = 2131230752;
    public static final int default_title_indicator_text_color = 2131230753;
    public static final int font_gray_deep = 2131230736;
    public static final int gray = 2131230728;
    public static final int green = 2131230724;
    public static final int largefontblue = 2131230735;
    public static final int orange = 2131230730;
    public static final int purple = 2131230727;
    public static final int red = 2131230725;
    /**
     * This color shares its name with R$drawable.silver, but the type byte differs, 0x08 here and
     * 0x02 there. The two IDs never collide and cannot stand in for each other.
     */
    public static final int silver = 2131230734;
    public static final int silver_background = 2131230733;
    public static final int time_blue = 2131230742;
    public static final int time_gray = 2131230739;
    public static final int time_green = 2131230741;
    public static final int time_red = 2131230737;
    public static final int time_white = 2131230740;
    public static final int time_yellow = 2131230738;
    public static final int tips_blue = 2131230731;
    /**
     * transparence, entry 0, and transparent, entry 1, are separate resources with distinct IDs.
     * Swapping one name for the other reads a different color value.
     */
    public static final int transparence = 2131230720;
    public static final int transparent = 2131230721;
    public static final int vpi__background_holo_dark = 2131230743;
    public static final int vpi__background_holo_light = 2131230744;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131230747;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131230748;
    public static final int vpi__bright_foreground_holo_dark = 2131230745;
    public static final int vpi__bright_foreground_holo_light = 2131230746;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131230749;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131230750;
    public static final int wheat = 2131230723;
    public static final int white = 2131230726;
}
