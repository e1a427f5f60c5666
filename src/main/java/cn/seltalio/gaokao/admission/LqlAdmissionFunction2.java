/*
 * Binds one admission detail response to one of six section renderers in LQL_xiangQingKt, selected
 * by classId from 0 to 5. Each call passes the same response and the two stored integers, followed
 * by the composer and unboxed flags given to invoke. A single instance therefore renders one
 * section and can be invoked repeatedly with the same data.
 */
package cn.seltalio.gaokao.admission;

import F5.e_2;

import cn.seltalio.gaokao.network.models.admissionDetailResponse;

import e0.m_2;

public final class LqlAdmissionFunction2 implements e_2 {
    public final int classId;
    public final admissionDetailResponse response;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are fixed here and reused on every invoke; only the composer and flags
     * vary between calls.
     */
    public LqlAdmissionFunction2(admissionDetailResponse response, int changed, int defaults, int classId) {
        this.classId = classId;
        this.response = response;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // F5.e_2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return LQL_xiangQingKt.admissionDataSection(this.response, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            case 1:
                return LQL_xiangQingKt.zhuanYeCeLue2(this.response, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            case 2:
                return LQL_xiangQingKt.admissionInfo(this.response, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            case 3:
                return LQL_xiangQingKt.dengXiaoFen2(this.response, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            case 4:
                return LQL_xiangQingKt.enrollmentCountSection(this.response, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            // Id 5 and any id outside 0 to 4 render the luQuGaiLvDa2 section.
            default:
                return LQL_xiangQingKt.luQuGaiLvDa2(this.response, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
