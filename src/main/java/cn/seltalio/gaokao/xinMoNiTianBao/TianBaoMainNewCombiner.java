/*
 * Adapts the six-argument method a of i_2 into one call to TianBaoMainNewKt.makeResultList and
 * returns that result unchanged. It casts the incoming values to the types makeResultList expects
 * and passes them after the six values captured when the instance was built.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import F5.i_2;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;

import e0.b0_2;
import e0.d1_2;

import K5.b_2;

import java.util.List;

public final class TianBaoMainNewCombiner implements i_2 {
    public final TianBaoMainNewViewModel viewModel;
    public final String keyword;
    public final b0_2 firstFlow;
    public final d1_2 state;
    public final b0_2 secondFlow;
    public final b0_2 thirdFlow;

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, String str, Object obj4, Object obj5) {
        // The first three arguments must be List instances and the fifth a b_2. Any other non-null
        // type throws ClassCastException here, before makeResultList runs.
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        b_2 filterOption = (b_2) obj4;
        String str2 = (String) obj5;
        // The captured values go first, then the arguments. The fourth argument, str, is placed
        // between the third list and filterOption.
        return TianBaoMainNewKt.makeResultList(viewModel, keyword, firstFlow, state, secondFlow, thirdFlow, list, list2, list3, str, filterOption, str2);
    }

    /**
     * The state field is declared d1_2 but takes a b0_2 argument, which compiles only because b0_2
     * is assignable to d1_2.
     */
    public TianBaoMainNewCombiner(TianBaoMainNewViewModel viewModel, String keyword, b0_2 firstFlow, b0_2 state, b0_2 secondFlow, b0_2 thirdFlow) {
        this.viewModel = viewModel;
        this.keyword = keyword;
        this.firstFlow = firstFlow;
        this.state = state;
        this.secondFlow = secondFlow;
        this.thirdFlow = thirdFlow;
    }
}
