/*
 * Turns a three-argument call into one of three input-field builders on the expert product detail
 * page, chosen by the fixed index. It passes the captured sheet and state along with the content
 * lambda, composer and change flags received at call time.
 */
package cn.seltalio.gaokao.expert;

import d1.Q_2;

import e0.Composer;
import e0.MutableState;

public final class ExpertContentFunction implements F5.Function3 {
    public final int index;
    public final Q_2 sheet;
    public final MutableState state;

    public ExpertContentFunction(Q_2 sheet, MutableState state, int index) {
        this.index = index;
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int index = this.index;
        F5.Function2 content = (F5.Function2) first;
        Composer composer = (Composer) second;
        // A null third argument throws NullPointerException on unboxing. Index 0 builds the phone
        // field, 1 the province field, and any other value the name field.
        int changedValue = (Integer) third;
        switch (index) {
            case 0:
                return ExpertProductDetailPageKt.PhoneInputField(sheet, state, content, composer, changedValue);
            case 1:
                return ExpertProductDetailPageKt.ProvinceInputField(sheet, state, content, composer, changedValue);
            default:
                return ExpertProductDetailPageKt.NameInputField(sheet, state, content, composer, changedValue);
        }
    }
}
