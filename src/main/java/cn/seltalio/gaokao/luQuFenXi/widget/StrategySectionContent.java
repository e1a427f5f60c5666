/*
 * A Function3 that passes a stored E_2 value, plus a K0_2 scope, a Composer and an Integer, to a
 * generate-button composable. Id 0 uses the one in StrategySectionKt, and any other id uses
 * MajorStrategySectionKt.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import B.K0_2;

import F5.Function3;

import cn.seltalio.gaokao.luQuFenXi.widget.major.MajorStrategySectionKt;

import e0.Composer;

import z0.E_2;

public final class StrategySectionContent implements Function3 {
    public final int id;
    public final E_2 brush;

    public StrategySectionContent(E_2 brush, int id) {
        this.id = id;
        this.brush = brush;
    }

    // Dispatches to the lambda selected by id
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int id = this.id;
        K0_2 scope = (K0_2) obj;
        Composer composer = (Composer) obj2;
        // Unboxing obj3 requires a non-null Integer, and this happens before the switch.
        int intValue = (Integer) obj3;
        switch (id) {
            case 0:
                return StrategySectionKt.generateButtonContent(brush, scope, composer, intValue);
            // Every id other than 0 uses the major-strategy version.
            default:
                return MajorStrategySectionKt.invokeGenerateButton(brush, scope, composer, intValue);
        }
    }
}
