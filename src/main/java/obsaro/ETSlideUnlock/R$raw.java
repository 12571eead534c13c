/*
 * Generated IDs for raw resources under type byte 0x06; sound1 to sound4 are consecutive entries 0
 * to 3.
 */
package obsaro.ETSlideUnlock;

public final class R$raw {
    public static final int sound1 = 2131099648;
    public static final int sound2 = 2131099649;
    public static final int sound3 = 2131099650;
    public static final int sound4 = 2131099651;
}
