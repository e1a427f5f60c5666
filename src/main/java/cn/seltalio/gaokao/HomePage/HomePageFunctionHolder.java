/*
 * Adapts a three-argument invoke() into calls to five functions, each of which takes the object
 * captured at construction followed by the three call arguments. The kind chosen at construction
 * picks the target, and with it the types that the captured object and the first argument are cast
 * to. Kinds 0 to 2 expect a D.c_2 first argument, while kind 3 and any other value expect a B.Y.
 * The last argument is always cast to Integer.
 */
package cn.seltalio.gaokao.HomePage;

import D.c_2;

import F5.f_2;

import cn.seltalio.gaokao.network.models.enrollmentPlan;
import cn.seltalio.gaokao.network.models.schoolScaleList;

import e0.d1_2;

public final class HomePageFunctionHolder implements f_2 {
    public final int kind;
    public final Object target;

    public HomePageFunctionHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // F5.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return HomePageNewKt.examScheduleItem((d1_2) this.target, (c_2) obj, (e0.m_2) obj2,
                        (Integer) obj3);
            case 1:
                return HomePageNewKt.renderHomeNavBar((b2.F_2) this.target, (c_2) obj, (e0.m_2) obj2,
                        (Integer) obj3);
            case 2:
                return PiCiXianKt.renderHeader((B.z_2) this.target, (c_2) obj, (e0.m_2) obj2,
                        (Integer) obj3);
            case 3:
                return SuoKuoZhaoXiangQingKt.renderLevelLabels((schoolScaleList) this.target, (B.Y) obj,
                        (e0.m_2) obj2, (Integer) obj3);
            default:
                return ZhaoShengJiHuaKt.renderLevelLabels((enrollmentPlan) this.target, (B.Y) obj,
                        (e0.m_2) obj2, (Integer) obj3);
        }
    }
}
