/*
 * Runs one of two list view-model actions with the view model captured at construction. invoke
 * takes no arguments and returns whatever the chosen action returns.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

public final class ZhiYuanBiaoListAdapter implements a_2 {
    public final int kind;
    public final ZhiYuanBiaoListViewModel viewModel;

    public ZhiYuanBiaoListAdapter(ZhiYuanBiaoListViewModel zhiYuanBiaoListViewModel, int i) {
        this.kind = i;
        this.viewModel = zhiYuanBiaoListViewModel;
    }

    @Override // F5.a_2
    public final Object invoke() {
        int i = this.kind;
        ZhiYuanBiaoListViewModel zhiYuanBiaoListViewModel = this.viewModel;
        // Kind 0 runs the first action; any other value runs the second.
        switch (i) {
            case 0:
                return ZhiYuanBiaoListKt.listViewModelActionFirst(zhiYuanBiaoListViewModel);
            default:
                return ZhiYuanBiaoListKt.listViewModelActionSecond(zhiYuanBiaoListViewModel);
        }
    }
}
