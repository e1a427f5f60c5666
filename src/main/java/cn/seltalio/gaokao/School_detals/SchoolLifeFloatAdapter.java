/*
 * Implements a two-argument Kotlin function that forwards the captured Z_2 state, an M0.y_2 value
 * and an unboxed float to onLifeHorizontalDrag. A null second argument throws
 * NullPointerException.
 */
package cn.seltalio.gaokao.School_detals;

import e0.Z_2;

import kotlin.jvm.functions.Function2;

public final class SchoolLifeFloatAdapter implements Function2 {

    public final Z_2 state;


    public SchoolLifeFloatAdapter(Z_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M0.y_2 offsetDp = (M0.y_2) obj;
        float widthDp = (Float) obj2;
        return Sc_lifeKt$sc_life$3$1.onLifeHorizontalDrag(state, offsetDp, widthDp);
    }
}
