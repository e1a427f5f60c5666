/*
 * Runs a view-model action with no arguments: kind 0 runs the group action and any other kind runs
 * the major-detail action. The view model is captured once and passed on each call.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

public final class ZhiYuanBiaoDetailStateAdapter implements a_2 {
    public final int kind;
    public final ZhiYuanBiaoDetailViewModel viewModel;

    public ZhiYuanBiaoDetailStateAdapter(ZhiYuanBiaoDetailViewModel zhiYuanBiaoDetailViewModel, int i) {
        this.kind = i;
        this.viewModel = zhiYuanBiaoDetailViewModel;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Only kind 0 reaches the group action; every other value, including negatives, reaches
        // the major-detail action.
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.groupViewModelAction(this.viewModel);
            default:
                return ZhiYuanBiaoDetailMajorKt.majorDetailViewModelAction(this.viewModel);
        }
    }
}
