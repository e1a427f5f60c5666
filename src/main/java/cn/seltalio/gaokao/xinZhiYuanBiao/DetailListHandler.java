/*
 * Maps a three-argument invoke of two Strings and a List to saving an edited aspiration, with the
 * captured view model, request and owner placed before those arguments. Kind 0 calls the group
 * detail version; any other kind calls the major one.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.f_2;

import e0.b0_2;

import b2.r_2;

import java.util.List;

public final class DetailListHandler implements f_2 {
    public final ZhiYuanBiaoDetailViewModel viewModel;
    public final r_2 request;
    public final b0_2 owner;
    public final int kind;

    public DetailListHandler(ZhiYuanBiaoDetailViewModel viewModel, r_2 request, b0_2 owner, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                String str = (String) p1;
                String str2 = (String) p2;
                // The List is raw, so its element types are not checked here; only a non-List
                // argument fails the cast.
                List list = (List) p3;
                return ZhiYuanBiaoDetailGroupKt.saveEditAspiration(this.viewModel, this.request, this.owner, str, str2, list);
            default:
                String str3 = (String) p1;
                String str4 = (String) p2;
                List list2 = (List) p3;
                return ZhiYuanBiaoDetailMajorKt.saveEditAspiration(this.viewModel, this.request, this.owner, str3, str4, list2);
        }
    }
}
