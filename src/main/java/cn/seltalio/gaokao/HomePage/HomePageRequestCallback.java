/*
 * Holds up to five values of mixed types and, when invoked with one argument, casts the held
 * values and that argument to the types the chosen target needs, then calls one of three functions
 * picked by dispatchIndex. The first constructor accepts any index and stores its values in
 * declaration order. The second constructor fixes index 2 and stores its arguments so that case 2
 * receives them back in its own parameter order.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import android.content.Context;

import cn.seltalio.gaokao.AI.AIViewModel;
import cn.seltalio.gaokao.AI.PreferenceRepository;
import cn.seltalio.gaokao.AuthViewModel;
import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.woDe.InfoViewModel;

import e0.b0_2;
import e0.d1_2;

// One-argument callback whose fields hold different values per constructor; dispatchIndex picks the target.
public final class HomePageRequestCallback implements c_2 {
    /**
     * Index 0 leads to a token login launcher and index 1 to an AI report result handler. Any
     * other value leads to ZhaoShengJiHuaKt.populateLazyList.
     */
    public final int dispatchIndex;
    public final Object outerField;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;
    public final Object stateE;

    /**
     * For index 0 the fields must hold, in order, a Q5.t_2, an AuthViewModel, an InfoViewModel, a
     * Context and a b2.r_2. For index 1 they must hold an AIViewModel, a PreferenceRepository, a
     * b2.F_2, a Context and a b0_2. A mismatch surfaces as a ClassCastException on invoke, not
     * here.
     */
    public HomePageRequestCallback(Object outerField, Object stateB, Object stateC, Context context, Object stateE, int index) {
        this.dispatchIndex = index;
        this.outerField = outerField;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = context;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.dispatchIndex) {
            case 0:
                return WxKt$shouYeBiaoQian$1$1.launchTokenLogin((Q5.t_2) this.outerField, (AuthViewModel) this.stateB, (InfoViewModel) this.stateC, (Context) this.stateD, (b2.r_2) this.stateE, (String) p1);
            case 1:
                return HomePageNewKt.handleAiReportResult((AIViewModel) this.outerField, (PreferenceRepository) this.stateB, (b2.F_2) this.stateC, (Context) this.stateD, (b0_2) this.stateE, (ApiResult) p1);
            default:
                // Fields are not read in declaration order here: stateE goes second. With the
                // second constructor, its arguments paramState1, navController, paramState2,
                // paramState3 and paramState4 reach populateLazyList in that same order.
                return ZhaoShengJiHuaKt.populateLazyList((d1_2) this.outerField, (b2.r_2) this.stateE, (d1_2) this.stateB, (d1_2) this.stateC, (b0_2) this.stateD, (D.z_2) p1);
        }
    }

    /**
     * stateE receives the navigation value, and stateB through stateD receive the remaining
     * states, matching the argument order of case 2.
     */
    public HomePageRequestCallback(b0_2 paramState1, b2.r_2 navController, b0_2 paramState2, b0_2 paramState3, b0_2 paramState4) {
        this.dispatchIndex = 2;
        this.outerField = paramState1;
        this.stateE = navController;
        this.stateB = paramState2;
        this.stateC = paramState3;
        this.stateD = paramState4;
    }
}
