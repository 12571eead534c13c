/*
 * Generated resource IDs for array resources under type byte 0x07; tips_array is entry 0 and
 * UMgenderList entry 3, though the fields sort by name.
 */
package obsaro.ETSlideUnlock;

public final class R$array {
    public static final int UMageList = 2131165186;
    public static final int UMgenderList = 2131165187;
    public static final int tabs = 2131165185;
    public static final int tips_array = 2131165184;
}
