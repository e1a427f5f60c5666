/*
 * Holds the seven arguments of a search-results section and replays them on each two-argument
 * invoke, adding the composer and the int passed in. Variant 0 sends them to the renderer in
 * ChaZhiYe_SouSuoKt, and any other variant sends them to the one in ChaZhuanYe_SearchKt, which has
 * the same parameter list, so one class serves both packages.
 */
package cn.seltalio.gaokao.chaZhiYe;

import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

import e0.m_2;

import java.util.List;

import s0.r_2;

public final class ChaZhiYeFunc2 implements F5.e_2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final r_2 modifier;
    public final List yearList;
    public final boolean isLoading;
    public final String query;
    public final F5.c_2 onYearSelected;
    public final int selectedCategoryIndex;
    public final int currentCategoryId;

    /**
     * All fields are final and set once, so a new list, loading flag or query needs a new
     * instance.
     */
    public ChaZhiYeFunc2(r_2 modifier, List yearList, boolean isLoading, String query, F5.c_2 onYearSelected, int selectedCategoryIndex, int currentCategoryId, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.yearList = yearList;
        this.isLoading = isLoading;
        this.query = query;
        this.onYearSelected = onYearSelected;
        this.selectedCategoryIndex = selectedCategoryIndex;
        this.currentCategoryId = currentCategoryId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    m_2 composer = (m_2) p1;
                    // The second argument is unboxed from Integer, so a null there throws
                    // NullPointerException before either renderer runs.
                    int force = (Integer) p2;
                    return ChaZhiYe_SouSuoKt.invokeSearchResultsSection(modifier, yearList, isLoading, query, onYearSelected, selectedCategoryIndex, currentCategoryId, composer, force);
                }
            default:
                {
                    m_2 composer = (m_2) p1;
                    int force = (Integer) p2;
                    return ChaZhuanYe_SearchKt.invokeSearchResultsSection(modifier, yearList, isLoading, query, onYearSelected, selectedCategoryIndex, currentCategoryId, composer, force);
                }
        }
    }
}
