/*
 * Binds a stored state to one of two one-argument handlers. classId 0 casts the value to A_2 for
 * selectOption, and any other id casts it to e_2 for drawFadedBehind. A value of the wrong type
 * throws ClassCastException.
 */
package cn.seltalio.gaokao.admission;

import F5.c_2;

import e0.Z_2;

import z0.A_2;

import B0.e_2;

public final class LqlDetailFunction1 implements c_2 {
    public final int classId;
    public final Z_2 state;

    public LqlDetailFunction1(Z_2 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override // F5.c_2
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return LQL_xiangQingKt.selectOption(this.state, (A_2) value);
            default:
                return LQL_xiangQingKt.drawFadedBehind(this.state, (e_2) value);
        }
    }
}
