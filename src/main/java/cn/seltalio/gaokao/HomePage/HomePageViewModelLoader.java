/*
 * Holds up to seven values and, when invoked with three arguments, forwards them to either
 * WeiCiChaXunKt.searchCard or TianBaoMainNewKt.createBatchAction. Each constructor fixes the index
 * to 0 or 1, so the target depends on which constructor built the object. The Object fields
 * viewModel, stateD and stateE change type between the two layouts.
 */
package cn.seltalio.gaokao.HomePage;

import android.content.Context;

import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.b0_2;
import e0.d1_2;

import java.util.List;

// Three-argument callback; constructor 0 serves the rank lookup card, constructor 1 the batch action.
public final class HomePageViewModelLoader implements F5.f_2 {
    public final int dispatchIndex;
    /**
     * Holds a Context for index 0 and a String for index 1.
     */
    public final Object stateD;
    /**
     * Holds an Integer for index 0. For index 1 it holds the third b0_2 state, which case 1 casts
     * to d1_2.
     */
    public final Object stateE;
    public final b0_2 stateF;
    public final b0_2 stateG;
    public final b0_2 stateH;
    public final b0_2 stateI;
    /**
     * Holds an x0.w_2 for index 0 and a TianBaoMainNewViewModel for index 1.
     */
    public final Object viewModel;

    public HomePageViewModelLoader(x0.w_2 focusManager, Context context, Integer num, b0_2 stateF, b0_2 stateG, b0_2 stateH, b0_2 stateI) {
        this.dispatchIndex = 0;
        this.viewModel = focusManager;
        this.stateD = context;
        this.stateE = num;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.dispatchIndex) {
            case 0:
                // Here the three invoke arguments are a B.z_2, a composer and an int flag. A null
                // p3 throws NullPointerException on unboxing.
                return WeiCiChaXunKt.searchCard((x0.w_2) this.viewModel, (Context) this.stateD, (Integer) this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, (B.z_2) p1, (e0.m_2) p2, ((Integer) p3).intValue());
            default:
                // Here the three invoke arguments are Lists. stateE is passed fifth, after stateF
                // and stateG, matching the position of paramState3 in the second constructor.
                return TianBaoMainNewKt.createBatchAction((TianBaoMainNewViewModel) this.viewModel, (String) this.stateD, this.stateF, this.stateG, (d1_2) this.stateE, this.stateH, this.stateI, (List) p1, (List) p2, (List) p3);
        }
    }

    /**
     * paramState3 is stored in stateE, and case 1 reads it back between stateG and stateH, which
     * keeps the constructor's argument order intact.
     */
    public HomePageViewModelLoader(TianBaoMainNewViewModel viewModel, String context, b0_2 paramState1, b0_2 paramState2, b0_2 paramState3, b0_2 paramState4, b0_2 paramState5) {
        this.dispatchIndex = 1;
        this.viewModel = viewModel;
        this.stateD = context;
        this.stateF = paramState1;
        this.stateG = paramState2;
        this.stateE = paramState3;
        this.stateH = paramState4;
        this.stateI = paramState5;
    }
}
