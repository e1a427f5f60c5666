/*
 * Holds two fixed values and, when called with three arguments, forwards them ahead of the stored
 * pair's arguments to one of two search card functions. The three incoming values are cast to z_2,
 * m_2 and Integer in that order.
 */
package cn.seltalio.gaokao.HomePage;

import F5.f_2;

import B.z_2;

import e0.b0_2;
import e0.m_2;

import x0.w_2;

// Forwards a three-argument composable call to the search card selected by kind.
public final class HomeInputDispatcher implements f_2 {
    public final int kind;
    public final w_2 repository;

    public final b0_2 context;

    public HomeInputDispatcher(w_2 repository, b0_2 context, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.context = context;
    }

    @Override
    public Object invoke(Object value1, Object value2, Object value3) {
        switch (this.kind) {
            case 0:
                return SuoKuoZhaoXiangQingKt.schoolSearchCard(repository, context, (z_2) value1, (m_2) value2, (Integer) value3);
            // Every kind except 0 lands here.
            default:
                return ZhaoShengJiHuaKt.renderSearchCard(repository, context, (z_2) value1, (m_2) value2, (Integer) value3);

        }
    }
}
