/*
 * Holds three b0_2 values and, on a three-argument call, forwards first, second and third, then
 * the incoming arguments, to one of three functions picked by kind.
 */
package cn.seltalio.gaokao.HomePage;

import F5.f_2;

import B.z_2;

import cn.seltalio.gaokao.School_detals.SchoolMajorKt;
import cn.seltalio.gaokao.expert.ExpertPageKt;

import e0.b0_2;
import e0.m_2;

import y0.b_2;

// Forwards a three-argument callback to the target selected by kind.
public final class HomeTripleDispatcher implements f_2 {
    public final int kind;

    public final b0_2 first;

    public final b0_2 second;

    public final b0_2 third;

    public HomeTripleDispatcher(int kind, b0_2 first, b0_2 second, b0_2 third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object value1, Object value2, Object value3) {
        switch (this.kind) {
            case 0:
                return PiCiXianKt.renderProvinceSheet(first, second, third, (z_2) value1, (m_2) value2, (Integer) value3);
            case 1:
                return SchoolMajorKt.ModalSheetContent(first, second, third, (z_2) value1, (m_2) value2, (Integer) value3);
            // This branch, taken for every kind besides 0 and 1, casts value1 and value3 to Float
            // and value2 to b_2, unlike the z_2, m_2, Integer shape the other two expect.
            default:
                return ExpertPageKt.handleZoomPan(first, second, third, (Float) value1, (b_2) value2, (Float) value3);
        }
    }
}
