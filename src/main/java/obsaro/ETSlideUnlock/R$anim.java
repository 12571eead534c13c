/*
 * Generated resource IDs for animations: package byte 0x7f, type byte 0x04, then an entry index,
 * so enter at 2130968576 is 0x7f040000 and push_up_out is entry 3.
 */
package obsaro.ETSlideUnlock;

public final class R$anim {
    public static final int enter = 2130968576;
    public static final int exit = 2130968577;
    public static final int push_up_in = 2130968578;
    public static final int push_up_out = 2130968579;
}
