/*
 * Captures every value that HomePageNewKt.renderHomePageMain takes, so the call can be deferred
 * behind a one-argument invoke(). The constructor copies each parameter into a final field in the
 * same order. invoke() passes every field back in that order and appends the single call argument,
 * cast to D.z_2. There is no kind switch, so each instance always makes the same call, and only
 * the argument supplied at invoke time varies between calls.
 */
package cn.seltalio.gaokao.HomePage;

import F5.c_2;

import cn.seltalio.gaokao.QuickLoginManager;

import e0.b0_2;
import e0.d1_2;

import java.util.List;

public final class HomePageMainFunction implements c_2 {
    public final boolean isEnabled;
    public final b2.F_2 state;
    public final d1_2 first;
    public final c_2 second;
    public final QuickLoginManager quickLogin;
    /**
     * Boxed, so it may hold null; it reaches the target exactly as stored, with no unboxing here.
     */
    public final Integer optionalCode;
    /**
     * Three plain ints taken from the constructor's seventh to ninth parameters and forwarded in
     * that order.
     */
    public final int year, batch, track;
    /**
     * Most b0_2 constructor arguments are kept in d1_2-typed fields, which compiles only because
     * b0_2 is assignable to d1_2; the target receives them through these field types.
     */
    public final d1_2 dataA, dataB;
    public final HomePageNewViewModel viewModel;
    public final d1_2 dataC, dataD, dataE, dataF, dataG;
    public final b0_2 dataH;
    public final d1_2 dataI, dataJ, dataK;
    public final b0_2 dataL, dataM;
    /**
     * Holds the caller's list reference, so the target sees the list's contents as they are at
     * invoke time.
     */
    public final List listItems;
    public final d1_2 dataN, dataO, dataP, dataQ, dataR, dataS;
    public final e0.a0_2 layoutState;
    public final d1_2 dataT, dataU, dataV, dataW, dataX, dataY, dataZ, dataAa, dataAb, dataAc, dataAd, dataAe,
            dataAf, dataAg, dataAh;

    /**
     * Parameter order matters: fields are assigned one for one, and renderHomePageMain receives
     * them in the same sequence. Inserting or reordering a parameter therefore needs matching
     * changes in the field list, the assignments and the invoke() call.
     */
    public HomePageMainFunction(boolean z, b2.F_2 navController, b0_2 mutableState, c_2 oneArgFunction,
            QuickLoginManager quickLoginManager, Integer num, int i, int i2, int i3,
            b0_2 mutableState2, b0_2 mutableState3, HomePageNewViewModel homePageNewViewModel,
            b0_2 mutableState4, b0_2 mutableState5, b0_2 mutableState6, b0_2 mutableState7,
            b0_2 mutableState8, b0_2 mutableState9, b0_2 mutableState10, b0_2 mutableState11,
            b0_2 mutableState12, b0_2 mutableState13, b0_2 mutableState14, List list,
            b0_2 mutableState15, b0_2 mutableState16, b0_2 mutableState17, b0_2 mutableState18,
            b0_2 mutableState19, b0_2 mutableState20, e0.a0_2 layoutState, b0_2 mutableState21,
            b0_2 mutableState22, b0_2 mutableState23, b0_2 mutableState24, b0_2 mutableState25,
            b0_2 mutableState26, b0_2 mutableState27, b0_2 mutableState28, b0_2 mutableState29,
            b0_2 mutableState30, b0_2 mutableState31, b0_2 mutableState32, b0_2 mutableState33,
            b0_2 mutableState34, b0_2 mutableState35) {
        this.isEnabled = z;
        this.state = navController;
        this.first = mutableState;
        this.second = oneArgFunction;
        this.quickLogin = quickLoginManager;
        this.optionalCode = num;
        this.year = i;
        this.batch = i2;
        this.track = i3;
        this.dataA = mutableState2;
        this.dataB = mutableState3;
        this.viewModel = homePageNewViewModel;
        this.dataC = mutableState4;
        this.dataD = mutableState5;
        this.dataE = mutableState6;
        this.dataF = mutableState7;
        this.dataG = mutableState8;
        this.dataH = mutableState9;
        this.dataI = mutableState10;
        this.dataJ = mutableState11;
        this.dataK = mutableState12;
        this.dataL = mutableState13;
        this.dataM = mutableState14;
        this.listItems = list;
        this.dataN = mutableState15;
        this.dataO = mutableState16;
        this.dataP = mutableState17;
        this.dataQ = mutableState18;
        this.dataR = mutableState19;
        this.dataS = mutableState20;
        this.layoutState = layoutState;
        this.dataT = mutableState21;
        this.dataU = mutableState22;
        this.dataV = mutableState23;
        this.dataW = mutableState24;
        this.dataX = mutableState25;
        this.dataY = mutableState26;
        this.dataZ = mutableState27;
        this.dataAa = mutableState28;
        this.dataAb = mutableState29;
        this.dataAc = mutableState30;
        this.dataAd = mutableState31;
        this.dataAe = mutableState32;
        this.dataAf = mutableState33;
        this.dataAg = mutableState34;
        this.dataAh = mutableState35;
    }

    @Override // F5.c_2
    public final Object invoke(Object obj) {
        // The argument order mirrors the constructor's; for example, the ninth argument is track
        // (the constructor's i3). The last argument is obj cast to D.z_2, which throws
        // ClassCastException if the caller passes another type.
        return HomePageNewKt.renderHomePageMain(
                this.isEnabled, this.state, this.first, this.second, this.quickLogin, this.optionalCode,
                this.year, this.batch, this.track, this.dataA, this.dataB, this.viewModel, this.dataC,
                this.dataD, this.dataE, this.dataF, this.dataG, this.dataH, this.dataI,
                this.dataJ, this.dataK, this.dataL, this.dataM, this.listItems, this.dataN,
                this.dataO, this.dataP, this.dataQ, this.dataR, this.dataS, this.layoutState,
                this.dataT, this.dataU, this.dataV, this.dataW, this.dataX, this.dataY,
                this.dataZ, this.dataAa, this.dataAb, this.dataAc, this.dataAd,
                this.dataAe, this.dataAf, this.dataAg, this.dataAh,
                (D.z_2) obj);
    }
}
