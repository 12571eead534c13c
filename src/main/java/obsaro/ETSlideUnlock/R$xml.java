/*
 * Generated ID for the single XML resource, 0x7f050000.
 */
package obsaro.ETSlideUnlock;

public final class R$xml {
    public static final int et_admin = 2131034112;
}
