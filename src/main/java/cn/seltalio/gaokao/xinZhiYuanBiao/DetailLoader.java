/*
 * A no-argument invoke that confirms a rename. It hands the captured name, view model and two b0_2
 * values to submitRename in the group detail code for kind 0, or to onRenameConfirm in the major
 * detail code for any other kind. The two b0_2 values are passed in the order the constructor
 * received them.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import e0.b0_2;

public final class DetailLoader implements a_2 {
    public final String name;
    public final ZhiYuanBiaoDetailViewModel viewModel;
    public final b0_2 first;
    public final b0_2 second;
    public final int kind;

    public DetailLoader(String name, ZhiYuanBiaoDetailViewModel viewModel, b0_2 first, b0_2 second, int kind) {
        this.kind = kind;
        this.name = name;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                b0_2 state = this.first;
                b0_2 state2 = this.second;
                return ZhiYuanBiaoDetailGroupKt.submitRename(this.name, this.viewModel, state, state2);
            default:
                b0_2 state3 = this.first;
                b0_2 state4 = this.second;
                return ZhiYuanBiaoDetailMajorKt.onRenameConfirm(this.name, this.viewModel, state3, state4);
        }
    }
}
