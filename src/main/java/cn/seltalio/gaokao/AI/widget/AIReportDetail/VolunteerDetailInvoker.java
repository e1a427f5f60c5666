/*
 * Holds two untyped values and, when invoked with no arguments, runs one of four actions chosen by
 * sectionType. Codes 0, 1 and 2 read the values as a b2.r_2 and a String; any other code reads
 * them as an OverviewTab and a b0_2.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import e0.b0_2;

public final class VolunteerDetailInvoker implements F5.a_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final Object first;
    public final Object second;

    /**
     * The values are not checked against sectionType here. A mismatch fails with
     * ClassCastException when invoke runs.
     */
    public VolunteerDetailInvoker(int sectionType, Object first, Object second) {
        this.sectionType = sectionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (sectionType) {
                case 0:
            return VolunteerDetailSectionKt.volunteerNavigateAction((b2.r_2) first, (String) second);
                case 1:
            return VolunteerDetailSectionKt.volunteerOpenAction((b2.r_2) first, (String) second);

                case 2:
            return VolunteerDetailSectionKt.volunteerRemoveAction((b2.r_2) first, (String) second);
                default:
            return ReportInterpretationSectionKt.selectOverviewTab((OverviewTab) first, (b0_2) second);
        }
    }
}
