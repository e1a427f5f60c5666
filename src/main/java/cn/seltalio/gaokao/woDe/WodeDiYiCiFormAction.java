/*
 * Captures the five values that diYiCiDengLuContent needs and calls it each time it is invoked
 * with a composer and an int, so the content is rebuilt from the same captured inputs.
 */
package cn.seltalio.gaokao.woDe;

import b2.r_2;

import e0.a0_2;
import e0.b0_2;
import e0.d1_2;
import e0.m_2;

public final class WodeDiYiCiFormAction implements F5.e_2 {
    public final r_2 owner;
    public final InfoViewModel viewModel;
    public final a0_2 info;
    public final d1_2 state;
    public final b0_2 navigator;

    /**
     * The second parameter, a b0_2, is stored in a d1_2 field, so b0_2 must be assignable to d1_2.
     * Parameter order also differs from field order.
     */
    public WodeDiYiCiFormAction(r_2 navController2, b0_2 state, InfoViewModel infoViewModel, a0_2 careerScreenState, b0_2 mutableState) {
        this.owner = navController2;
        this.state = state;
        this.viewModel = infoViewModel;
        this.info = careerScreenState;
        this.navigator = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        return DiYiCiDengLuKt.diYiCiDengLuContent(this.owner, this.state, this.viewModel, this.info, this.navigator, composer, intValue);
    }
}
