/*
 * Stores a name and two b0_2 values and, on a no-argument call, passes them to one of four
 * selection or open functions. Every target receives first, second and then name, an order that
 * differs from the constructor's name-first order.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;

import cn.seltalio.gaokao.School_detals.Sc_DetailKt;
import cn.seltalio.gaokao.School_detals.SchoolMajorKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;

import e0.b0_2;

// Forwards a no-argument callback to the target selected by kind.
public final class HomeNoArgDispatcher implements a_2 {
    public final int kind;
    public final String name;

    public final b0_2 first;

    public final b0_2 second;

    public HomeNoArgDispatcher(String name, b0_2 first, b0_2 second, int kind) {
        this.kind = kind;
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PiCiXianKt.selectProvince(first, second, name);
            case 1:
                return Sc_DetailKt.openSchoolSite(first, second, name);
            case 2:
                return SchoolMajorKt.chooseCategory(first, second, name);
            // Kind 3 and every other unlisted value land on selectChaZhiYeItem.
            default:
                return ChaZhiYe_XiangQingKt.selectChaZhiYeItem(first, second, name);
        }
    }
}
