/*
 * Packs a seven-argument call into an object whose no-argument invoke() forwards the stored values
 * to one of three functions, chosen by kind. The first constructor always sets kind 0 and stores
 * the values HomePageNewKt.onHomeTabSelected takes. The second constructor takes kind as its last
 * argument and fits kinds 1 and 2. Each branch casts the generic fields back to the types it
 * needs, so what the fields hold must match the kind chosen at construction.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;
import F5.c_2;

import android.content.Context;

import cn.seltalio.gaokao.QuickLoginManager;
import cn.seltalio.gaokao.School_detals.Sc_lifeKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailViewModel;

import e0.b0_2;
import e0.d1_2;

import java.util.List;

public final class HomePageDetailAction implements a_2 {
    public final int kind;
    /**
     * Passed unchanged to whichever target runs; no branch reads it for any other purpose.
     */
    public final int year;
    public final Object context;
    public final Object viewModel;
    public final Object first;
    public final Object second;
    public final d1_2 third, fourth;

    /**
     * Kind is fixed at 0 here, so objects built through this constructor always run the
     * onHomeTabSelected branch.
     */
    public HomePageDetailAction(int i, c_2 oneArgFunction, QuickLoginManager quickLoginManager,
            b2.F_2 navController, HomePageNewViewModel homePageNewViewModel, d1_2 state,
            d1_2 state2) {
        this.kind = 0;
        this.year = i;
        this.context = oneArgFunction;
        this.viewModel = quickLoginManager;
        this.first = navController;
        this.second = homePageNewViewModel;
        this.third = state;
        this.fourth = state2;
    }

    /**
     * Kind comes last. For example, new HomePageDetailAction(ctx, 3, vm, a, b, c, d, 2) falls to
     * the default branch and calls saveAcceptAdjustment(ctx, 3, vm, a, b, c, d). Passing 0 here
     * sends the Object fields through the case-0 casts, which throw ClassCastException unless they
     * hold exactly those types.
     */
    public HomePageDetailAction(Object obj, int i, Object obj2,
            b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3,
            b0_2 mutableState4, int i2) {
        this.kind = i2;
        this.context = obj;
        this.year = i;
        this.viewModel = obj2;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c_2 oneArgFunction = (c_2) this.context;
                QuickLoginManager quickLoginManager = (QuickLoginManager) this.viewModel;
                b2.F_2 navController = (b2.F_2) this.first;
                HomePageNewViewModel homePageNewViewModel = (HomePageNewViewModel) this.second;
                d1_2 state = this.third;
                d1_2 state2 = this.fourth;
                return HomePageNewKt.onHomeTabSelected(this.year, oneArgFunction, quickLoginManager, navController,
                        homePageNewViewModel, state, state2);
            case 1:
                String str = (String) this.context;
                List list = (List) this.viewModel;
                b0_2 mutableState = (b0_2) this.first;
                b0_2 mutableState2 = (b0_2) this.second;
                // The value passed to the second constructor as mutableState3 must also be an
                // e0.a0_2, or this cast throws ClassCastException.
                e0.a0_2 careerScreenState = (e0.a0_2) this.third;
                b0_2 mutableState3 = (b0_2) this.fourth;
                return Sc_lifeKt.updateImageState(str, this.year, list, mutableState, mutableState2,
                        careerScreenState, mutableState3);
            // Any kind other than 0 or 1, including negative values, lands here.
            default:
                Context context = (Context) this.context;
                ZhiYuanBiaoDetailViewModel zhiYuanBiaoDetailViewModel = (ZhiYuanBiaoDetailViewModel) this.viewModel;
                b0_2 mutableState4 = (b0_2) this.first;
                b0_2 mutableState5 = (b0_2) this.second;
                b0_2 mutableState6 = (b0_2) this.third;
                b0_2 mutableState7 = (b0_2) this.fourth;
                return ZhiYuanBiaoDetailGroupKt.saveAcceptAdjustment(context, this.year, zhiYuanBiaoDetailViewModel,
                        mutableState4, mutableState5, mutableState6, mutableState7);
        }
    }
}
