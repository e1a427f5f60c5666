/*
 * Implements a two-argument Kotlin function that forwards captured data to one of four filter
 * sheet, history section or dialog methods chosen by caseIndex. Every case uses the same argument
 * order: provider, renderer and list, then the composer from the first argument, the captured
 * index and the unboxed second argument.
 */
package cn.seltalio.gaokao.School_detals;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SchoolFilterComposeDispatcher implements Function2 {

    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    public final List list;

    public final Function0 provider;

    public final Function1 renderer;

    /**
     * Passed between the composer and the unboxed int, so it is the fifth of six arguments in
     * every target call.
     */
    public final int index;


    public SchoolFilterComposeDispatcher(List list, Function0 provider, Function1 renderer, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
        this.provider = provider;
        this.renderer = renderer;
        this.index = index;
    }

    /**
     * Differs from the other constructor only in taking renderer before provider; both fill the
     * same fields, so the choice has no effect on invoke.
     */
    public SchoolFilterComposeDispatcher(List list, Function1 renderer, Function0 provider, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
        this.renderer = renderer;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            // Indexes 0 and 1 stay in Sc_search_pageKt, 2 goes to CareerFilterBottomSheetKt, and 3
            // or any other value to SpecialFilterBottomSheetKt; a null second argument fails on
            // unboxing.
            case 0:
                {
                    e0.m_2 composer = (e0.m_2) obj;
                    int intValue = (Integer) obj2;
                    return Sc_search_pageKt.filterSheet(provider, renderer, list, composer, index, intValue);
                }
            case 1:
                {
                    e0.m_2 composer = (e0.m_2) obj;
                    int intValue = (Integer) obj2;
                    return Sc_search_pageKt.searchHistorySection(provider, renderer, list, composer, index, intValue);
                }
            case 2:
                {
                    e0.m_2 composer = (e0.m_2) obj;
                    int intValue = (Integer) obj2;
                    return CareerFilterBottomSheetKt.careerFilterSheetContent(provider, renderer, list, composer, index, intValue);
                }
            default:
                {
                    e0.m_2 composer = (e0.m_2) obj;
                    int intValue = (Integer) obj2;
                    return SpecialFilterBottomSheetKt.selectedSpecialsDialog(provider, renderer, list, composer, index, intValue);
                }
        }
    }
}
