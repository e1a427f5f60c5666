/*
 * Builds content for two screens from one class: the constructor used fixes index, and invoke uses
 * it to call either MajorDetailLazyList or makeScoreRow in TianBaoMainNewKt. Both constructors
 * fill the same fields, but in different parameter orders. The owner field holds whichever view
 * model type that constructor accepts, and invoke casts owner back to that type, so index and
 * owner stay matched because only these constructors set them.
 */
package cn.seltalio.gaokao.luQuFenXi;

import D.z_2;

import androidx.lifecycle.ViewModel;

import b2.r_2;

import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.Composer;
import e0.MutableState;
import e0.State;

public final class LuQuFenXiContentFactory implements F5.Function2 {
    public final int index;
    public final ViewModel owner;
    public final State state;
    public final r_2 route;
    public final State state2;
    public final State stateG;
    public final State stateH;
    public final String title;
    public final State stateI;

    public LuQuFenXiContentFactory(
            MajorDetailViewModel owner,
            MutableState state,
            r_2 route,
            MutableState state2,
            MutableState stateG,
            MutableState stateH,
            String title,
            MutableState stateI) {
        // Index 0 goes with a MajorDetailViewModel owner, and the cast in the first invoke branch
        // relies on this pairing.
        index = 0;
        this.owner = owner;
        this.state = state;
        this.route = route;
        this.state2 = state2;
        this.stateG = stateG;
        this.stateH = stateH;
        this.title = title;
        this.stateI = stateI;
    }

    public LuQuFenXiContentFactory(TianBaoMainNewViewModel owner, MutableState state, MutableState stateG, MutableState stateH, r_2 route, String title, MutableState stateI, MutableState state2) {
        // Index 1 goes with a TianBaoMainNewViewModel. The parameter order differs from the first
        // constructor: here route comes after stateH and state2 is last.
        index = 1;
        this.owner = owner;
        this.state = state;
        this.stateG = stateG;
        this.stateH = stateH;
        this.route = route;
        this.title = title;
        this.stateI = stateI;
        this.state2 = state2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0:
                {
                    MajorDetailViewModel majorViewModel = (MajorDetailViewModel) owner;
                    z_2 scope = (z_2) first;
                    // For index 0 the arguments are a z_2 scope and a Boolean; a null second
                    // argument throws NullPointerException on unboxing.
                    boolean enabled = (Boolean) second;
                    return MajorDetailPageKt.MajorDetailLazyList(majorViewModel, state, route, state2, this.stateG, this.stateH, title, this.stateI, scope, enabled);
                }
            default:
                {
                    TianBaoMainNewViewModel viewModel = (TianBaoMainNewViewModel) owner;
                    // The fields are declared as State, but this constructor received MutableState
                    // objects, so these casts succeed and restore the mutable type passed to
                    // makeScoreRow.
                    MutableState stateG = (MutableState) this.stateG;
                    MutableState stateH = (MutableState) this.stateH;
                    MutableState stateI = (MutableState) this.stateI;
                    Composer composer = (Composer) first;
                    int changedValue = (Integer) second;
                    return TianBaoMainNewKt.makeScoreRow(viewModel, state, stateG, stateH, route, title, stateI, state2, composer, changedValue);
                }
        }
    }
}
