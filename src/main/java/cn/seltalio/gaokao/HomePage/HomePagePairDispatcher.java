/*
 * Carries two untyped values and a kind. Each invoke casts both values, together with its one
 * argument, to the types the kind-selected static target needs, so the order in which they were
 * stored matters.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import e0.d1_2;

public final class HomePagePairDispatcher implements c_2 {
    public final Object first;
    public final Object second;
    // which lambda body this instance runs
    public final int kind;

    public HomePagePairDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 1 and stores viewModel in second and state in first, the reverse of the
     * parameter order. This matches the casts that case 1 performs.
     */
    public HomePagePairDispatcher(HomePageNewViewModel viewModel, e0.a0_2 state) {
        this.kind = 1;
        this.second = viewModel;
        this.first = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return HomePageNewKt$HomePageNew$6$1.handleWeChatLoginSuccess((Q5.t_2) this.first, (HomePageNewViewModel) this.second, (String) p0);
            case 1:
                return HomePageNewKt.selectFeatureSchoolType((HomePageNewViewModel) this.second, (e0.a0_2) this.first, (Integer) p0);
            // Any kind other than 0 or 1 treats first as b2.F_2 and second as d1_2.
            default:
                return HomePageNewKt.openSchoolDetailAt((b2.F_2) this.first, (d1_2) this.second, (Integer) p0);
        }
    }
}
