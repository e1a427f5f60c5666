/*
 * Defers one of two text renderings of an EnrollmentTypeInfo until invoke is called; kind 0
 * renders the label, and any other kind renders the description.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.e_2;

import cn.seltalio.gaokao.EnrollmentTypeInfo;

public final class EnrollmentTypeInfoFunction implements e_2 {
    public final EnrollmentTypeInfo info;

    public final int kind;


    public EnrollmentTypeInfoFunction(EnrollmentTypeInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override // F5.e_2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                return EnrollmentTypeShowKt.renderLabelText(this.info, (e0.m_2) composerObject, ((Integer) changedObject).intValue());
            // Any kind other than 0 lands here, not only 1, because the constructor stores kind
            // unchecked.
            default:
                return EnrollmentTypeShowKt.renderDescriptionText(this.info, (e0.m_2) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
