/*
 * Single-argument dispatcher holding an r_2 value. Kinds 0 and 1 expect a J_2 argument for home
 * navigation options, while any other kind expects a DingDan and opens its detail.
 */
package cn.seltalio.gaokao.woDe;

import b2.J_2;

import b2.r_2;

import cn.seltalio.gaokao.network.models.DingDan;

public final class WodeOrderDispatch implements F5.c_2 {
    public final r_2 arg;
    public final int kind;

    public WodeOrderDispatch(r_2 navController2, int i) {
        this.kind = i;
        this.arg = navController2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 call methods that share a name but belong to two different
                // classes.
                return Wode_mainKt$wode_main$3$1$1$onLoginSuccess$1.applyHomeNavOptions(this.arg, (J_2) obj);
            case 1:
                return Wode_mainKt$wode_main$3$1$4$1.applyHomeNavOptions(this.arg, (J_2) obj);
            default:
                return DingDanKt.openOrderDetail(this.arg, (DingDan) obj);
        }
    }
}
