/*
 * Implements a one-argument Kotlin function that forwards the captured items, state and context,
 * plus the invoke argument cast to E.t_2, to one of seventeen item methods chosen by caseIndex.
 * Branches differ only in the target: 0 to 6 call Sc_search_pageKt, 7 to 9 call Sc_shaixuanKt, and
 * 10 onward call ShaiXuanKt from the chaZhuanYe package.
 */
package cn.seltalio.gaokao.School_detals;

import android.content.Context;

import cn.seltalio.gaokao.chaZhuanYe.ShaiXuanKt;

import e0.b0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SchoolFilterOneArgDispatcher implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * Passed first to every target; the same list reference is handed over on each invoke, so a
     * target sees any changes made to the list between calls.
     */
    public final List items;

    /**
     * Handed second to every target, so all branches of one instance receive the same captured
     * state object.
     */
    public final b0_2 state;

    /**
     * Third argument in every case; each branch copies it to a local first, which leaves the value
     * unchanged.
     */
    public final Context context;


    public SchoolFilterOneArgDispatcher(List items, b0_2 state, Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                {
                    Context context = this.context;
                    // The argument must be an E.t_2 in every case; another type throws
                    // ClassCastException, and null passes through to the target.
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_search_pageKt.provinceFilterItems(items, state, context, scope);
                }
            case 1:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_search_pageKt.typeFilterItems(items, state, context, scope);
                }
            case 2:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_search_pageKt.levelFilterItems(items, state, context, scope);
                }
            case 3:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_search_pageKt.natureFilterItems(items, state, context, scope);
                }
            case 4:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_search_pageKt.featureFilterItems(items, state, context, scope);
                }
            case 5:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_search_pageKt.batchFilterItems(items, state, context, scope);
                }
            case 6:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_search_pageKt.tagFilterItems(items, state, context, scope);
                }
            case 7:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    // Cases 7 to 9 switch from Sc_search_pageKt to Sc_shaixuanKt but keep the same
                    // four-argument order.
                    return Sc_shaixuanKt.provinceOptionItems(items, state, context, scope);
                }
            case 8:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_shaixuanKt.typeOptionItems(items, state, context, scope);
                }
            case 9:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return Sc_shaixuanKt.levelOptionItems(items, state, context, scope);
                }
            case 10:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    // From case 10 on, targets come from the ShaiXuanKt class imported from the
                    // chaZhuanYe package.
                    return ShaiXuanKt.categoryOptionItems(items, state, context, scope);
                }
            case 11:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return ShaiXuanKt.subjectOptionItems(items, state, context, scope);
                }
            case 12:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return ShaiXuanKt.degreeOptionItems(items, state, context, scope);
                }
            case 13:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return ShaiXuanKt.durationOptionItems(items, state, context, scope);
                }
            case 14:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return ShaiXuanKt.genderOptionItems(items, state, context, scope);
                }
            case 15:
                {
                    Context context = this.context;
                    E.t_2 scope = (E.t_2) obj;
                    return ShaiXuanKt.employmentOptionItems(items, state, context, scope);
                }
            default:
                {
                    Context context = this.context;
                    // Index 16 and any other value, including negative ones, run
                    // salaryOptionItems.
                    E.t_2 scope = (E.t_2) obj;
                    return ShaiXuanKt.salaryOptionItems(items, state, context, scope);
                }
        }
    }
}
