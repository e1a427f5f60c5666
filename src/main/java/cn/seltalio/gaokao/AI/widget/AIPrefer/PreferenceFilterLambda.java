/*
 * Adapts eleven one-argument functions to a single type that captures a list and a b0_2, with kind
 * picking the target. Kinds 0 to 3 cast the argument to z_2 and call list builders in the major
 * and occupation dialogs. Kinds 4 and above cast it to t_2 and call grid builders in
 * SchoolFilterKt. Every target receives the list, then the b0_2, then the cast argument.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import D.z_2;

import E.t_2;

import cn.seltalio.gaokao.moNiTianBao.SchoolFilterKt;

import e0.b0_2;

import java.util.List;

public final class PreferenceFilterLambda implements F5.c_2 {
    public final int kind;
    /**
     * Passed as the first argument to every target, even though the constructor takes it last.
     */
    public final List items;
    public final b0_2 scope;

    /**
     * The parameter order (kind, scope, items) differs from the forwarding order (items, scope,
     * argument). Swapping the two object arguments at a call site would still compile, because the
     * field types differ and the compiler catches it only if the types are incompatible.
     */
    public PreferenceFilterLambda(int kind, b0_2 scope, List items) {
        this.kind = kind;
        this.items = items;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                b0_2 mutableState = scope;
                z_2 effectScope = (z_2) p1;
                return MajorSelectDialogKt.buildMajorList(items, mutableState, effectScope);
            }
            case 1: {
                b0_2 mutableState = scope;
                z_2 effectScope = (z_2) p1;
                return MajorSelectDialogKt.populateResultItems(items, mutableState, effectScope);
            }
            case 2: {
                b0_2 mutableState = scope;
                z_2 effectScope = (z_2) p1;
                return MajorSelectDialogKt.populateSpecialItems(items, mutableState, effectScope);
            }
            case 3: {
                b0_2 mutableState = scope;
                z_2 effectScope = (z_2) p1;
                return ZhiYeSelectDialogKt.addItemsOrEmpty(items, mutableState, effectScope);
            }
            // From this case on, p1 must be a t_2. Giving kind 5 a z_2, for example, throws
            // ClassCastException in this cast.
            case 4: {
                b0_2 mutableState = scope;
                t_2 t = (t_2) p1;
                return SchoolFilterKt.addProvinceGrid(items, mutableState, t);
            }
            case 5: {
                b0_2 mutableState = scope;
                t_2 t = (t_2) p1;
                return SchoolFilterKt.addTierGrid(items, mutableState, t);
            }
            case 6: {
                b0_2 mutableState = scope;
                t_2 t = (t_2) p1;
                return SchoolFilterKt.addTypeGrid(items, mutableState, t);
            }
            case 7: {
                b0_2 mutableState = scope;
                t_2 t = (t_2) p1;
                return SchoolFilterKt.addSpecialGrid(items, mutableState, t);
            }
            case 8: {
                b0_2 mutableState = scope;
                t_2 t = (t_2) p1;
                return SchoolFilterKt.addFeatureGrid(items, mutableState, t);
            }
            case 9: {
                b0_2 mutableState = scope;
                t_2 t = (t_2) p1;
                return SchoolFilterKt.addNatureGrid(items, mutableState, t);
            }
            // Handles kind 10, and also any value outside 0 to 9, by adding the subject grid.
            default: {
                b0_2 mutableState = scope;
                t_2 t = (t_2) p1;
                return SchoolFilterKt.addSubjectGrid(items, mutableState, t);
            }
        }
    }
}
