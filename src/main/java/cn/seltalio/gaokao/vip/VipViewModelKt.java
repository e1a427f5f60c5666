/*
 * Holds only a private constant tag string and no methods.
 */
package cn.seltalio.gaokao.vip;

public final class VipViewModelKt {
    private static final String TAG = "VipViewModel";
}
