/*
 * Bundles the many inputs that buildSpecialListContent needs into one single-argument callback.
 * invoke casts its argument to D.z_2 and passes it last, after all the stored values. The class
 * only keeps references to the holders the caller supplies, so any reads or writes the builder
 * makes reach the caller's own objects. There is no kind field, so every call goes to the same
 * function.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import D.z_2;

import F5.c_2;

import android.content.Context;

import e0.b0_2;
import e0.d1_2;

import java.util.List;

public final class SpecialGroupSheetFunction implements c_2 {
    public final List years;
    public final List provinces;
    public final Context context;
    /**
     * Declared as d1_2 but filled from a b0_2 parameter, which compiles only because a b0_2 is
     * assignable to d1_2; the same holds for the other d1_2 fields.
     */
    public final d1_2 selectedYear;
    public final b0_2 expanded;
    public final String keyword;
    public final d1_2 sortOption;
    public final d1_2 sortOrder;
    public final d1_2 tabIndex;
    public final d1_2 filterState;
    public final d1_2 searchState;
    public final b0_2 dialogState;
    public final b0_2 checkedState;
    public final SpecialGroupViewModel model;
    public final c_2 callback;
    public final String title;
    /**
     * Filled from the constructor parameter named navController.
     */
    public final b2.r_2 repository;
    public final d1_2 last;


    public SpecialGroupSheetFunction(List years, List provinces, Context context, b0_2 selectedYear, b0_2 expanded, String keyword, b0_2 sortOption, b0_2 sortOrder, b0_2 tabIndex, b0_2 filterState, b0_2 searchState, b0_2 dialogState, b0_2 checkedState, SpecialGroupViewModel model, c_2 callback, String title, b2.r_2 navController, b0_2 last) {
        this.years = years;
        this.provinces = provinces;
        this.context = context;
        this.selectedYear = selectedYear;
        this.expanded = expanded;
        this.keyword = keyword;
        this.sortOption = sortOption;
        this.sortOrder = sortOrder;
        this.tabIndex = tabIndex;
        this.filterState = filterState;
        this.searchState = searchState;
        this.dialogState = dialogState;
        this.checkedState = checkedState;
        this.model = model;
        this.callback = callback;
        this.title = title;
        this.repository = navController;
        this.last = last;
    }

    @Override // F5.c_2
    public final Object invoke(Object scopeObject) {
        // The cast to z_2 throws ClassCastException if invoke is given any other type; the scope
        // then becomes the final argument of the builder.
        d1_2 state = this.last;
        z_2 scope = (z_2) scopeObject;
        return SpecialGroupBottomSheetKt.buildSpecialListContent(this.years, this.provinces, this.context, this.selectedYear, this.expanded, this.keyword, this.sortOption, this.sortOrder, this.tabIndex, this.filterState, this.searchState, this.dialogState, this.checkedState, this.model, this.callback, this.title, this.repository, state, scope);
    }
}
