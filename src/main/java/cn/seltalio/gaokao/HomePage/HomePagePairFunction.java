/*
 * Defers a call to HomePageNewKt.rerenderHomePageAgain (kind 0) or rerenderHomePage (any other
 * kind). It forwards the stored b2.F_2, view model, two one-argument functions and two ints,
 * followed by the call's arguments cast to e0.m_2 and Integer.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;
import F5.e_2;

public final class HomePagePairFunction implements e_2 {
    public final int kind;
    public final b2.F_2 state;
    public final HomePageNewViewModel viewModel;
    public final c_2 first, second;
    public final int year, batch;

    /**
     * Kind is the last parameter; i and i2 are stored as year and batch and reach the target in
     * that order.
     */
    public HomePagePairFunction(b2.F_2 navController, HomePageNewViewModel homePageNewViewModel,
            c_2 oneArgFunction, c_2 oneArgFunction2, int i, int i2, int i3) {
        this.kind = i3;
        this.state = navController;
        this.viewModel = homePageNewViewModel;
        this.first = oneArgFunction;
        this.second = oneArgFunction2;
        this.year = i;
        this.batch = i2;
    }

    @Override // F5.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e0.m_2 composer = (e0.m_2) obj;
                return HomePageNewKt.rerenderHomePageAgain(this.state, this.viewModel, this.first, this.second,
                        this.year, this.batch, composer, (Integer) obj2);
            default:
                e0.m_2 composer2 = (e0.m_2) obj;
                return HomePageNewKt.rerenderHomePage(this.state, this.viewModel, this.first, this.second,
                        this.year, this.batch, composer2, (Integer) obj2);
        }
    }
}
