/*
 * Turns a two-argument invoke call (a Boolean and a String) into a save-result call, with the
 * captured request and owner passed first. Kind 0 calls the group detail version; any other kind
 * calls the major one.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.e_2;

import e0.b0_2;

import b2.r_2;

public final class DetailFlagHandler implements e_2 {
    public final r_2 request;
    public final b0_2 owner;
    public final int kind;

    public DetailFlagHandler(r_2 request, b0_2 owner, int kind) {
        this.kind = kind;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Unboxing runs before the switch, so a null first argument throws NullPointerException
        // for every kind.
        boolean flag = (Boolean) p1;
        String message = (String) p2;
        switch (kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.showSaveResult(this.request, this.owner, flag, message);
            default:
                return ZhiYuanBiaoDetailMajorKt.onSaveResult(this.request, this.owner, flag, message);
        }
    }
}
