/*
 * Adapts a three-argument invoke() into one of two calls that also receive the two objects
 * captured at construction. Kind 0 treats holder as a b2.F_2 and calls provinceSchoolHeaderItem.
 * Any other kind treats holder as a HomePageNewViewModel and scope as an e0.a0_2, then calls
 * categoryTabsItem. In both cases the call arguments are cast to D.c_2, e0.m_2 and Integer, in
 * that order.
 */
package cn.seltalio.gaokao.HomePage;

import D.c_2;

import F5.f_2;

import e0.d1_2;

public final class HomePageTripleFunction implements f_2 {
    public final int kind;
    public final Object holder;
    public final d1_2 scope;

    public HomePageTripleFunction(Object obj, d1_2 state, int i) {
        this.kind = i;
        this.holder = obj;
        this.scope = state;
    }

    @Override // F5.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                b2.F_2 navController = (b2.F_2) this.holder;
                c_2 lazyItemScope = (c_2) obj;
                e0.m_2 composer = (e0.m_2) obj2;
                return HomePageNewKt.provinceSchoolHeaderItem(navController, this.scope, lazyItemScope, composer,
                        (Integer) obj3);
            default:
                HomePageNewViewModel homePageNewViewModel = (HomePageNewViewModel) this.holder;
                e0.a0_2 careerScreenState = (e0.a0_2) this.scope;
                c_2 lazyItemScope2 = (c_2) obj;
                e0.m_2 composer2 = (e0.m_2) obj2;
                return HomePageNewKt.categoryTabsItem(homePageNewViewModel, careerScreenState, lazyItemScope2,
                        composer2, (Integer) obj3);
        }
    }
}
