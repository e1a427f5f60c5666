/*
 * Runs one of four detail actions with the same registry, view model, title and state, chosen by
 * kind. Kinds 0 and 1 call group-detail functions and kinds 2 and up call major-detail functions.
 * Both constructors fill every field, so the result does not depend on which one built the
 * adapter.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import b2.r_2;

import e0.b0_2;
import e0.d1_2;

public final class ZhiYuanBiaoDetailAdapter implements a_2 {
    public final int kind;
    public final r_2 registry;
    public final d1_2 state;
    public final String title;
    public final ZhiYuanBiaoDetailViewModel viewModel;

    /**
     * Takes the registry first. The state comes in as a b0_2 and is stored as a d1_2, so b0_2 must
     * be assignable to d1_2.
     */
    public ZhiYuanBiaoDetailAdapter(r_2 registry, ZhiYuanBiaoDetailViewModel zhiYuanBiaoDetailViewModel, String str, b0_2 state, int i) {
        this.kind = i;
        this.registry = registry;
        this.viewModel = zhiYuanBiaoDetailViewModel;
        this.title = str;
        this.state = state;
    }

    /**
     * Takes the same values as the other constructor in a different order and stores them the same
     * way. Callers can use whichever order matches their arguments without changing behaviour.
     */
    public ZhiYuanBiaoDetailAdapter(ZhiYuanBiaoDetailViewModel zhiYuanBiaoDetailViewModel, String str, r_2 registry, b0_2 state, int i) {
        this.kind = i;
        this.viewModel = zhiYuanBiaoDetailViewModel;
        this.title = str;
        this.registry = registry;
        this.state = state;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // The local copies in each case only rename fields; each call still gets registry,
        // viewModel, title and state in that order. Kind 3 or any other value runs
        // majorDetailActionSecond.
        switch (this.kind) {
            case 0:
                {
                    r_2 registry = this.registry;
                    d1_2 state = this.state;
                    return ZhiYuanBiaoDetailGroupKt.groupDetailActionFirst(registry, this.viewModel, this.title, state);
                }
            case 1:
                {
                    String title = this.title;
                    d1_2 state = this.state;
                    return ZhiYuanBiaoDetailGroupKt.groupDetailActionSecond(this.registry, this.viewModel, title, state);
                }
            case 2:
                {
                    r_2 registry = this.registry;
                    d1_2 state = this.state;
                    return ZhiYuanBiaoDetailMajorKt.majorDetailActionFirst(registry, this.viewModel, this.title, state);
                }
            default:
                {
                    String title = this.title;
                    d1_2 state = this.state;
                    return ZhiYuanBiaoDetailMajorKt.majorDetailActionSecond(this.registry, this.viewModel, title, state);
                }
        }
    }
}
