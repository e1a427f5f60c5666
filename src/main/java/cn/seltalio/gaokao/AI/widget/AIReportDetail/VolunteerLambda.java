/*
 * Captures two untyped values and, depending on kind, casts them and the single argument before
 * calling one of three volunteer helpers. Kind 0 fills a key volunteer row. Kind 1 configures a
 * pie chart from VolunteerCounts and a list. Any other kind toggles the detail view.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import D.z_2;

import e0.a0_2;
import e0.b0_2;

import java.util.List;

public final class VolunteerLambda implements F5.c_2 {
    public final int kind;
    /**
     * The expected type depends on kind: KeyVolunteerData for 0, VolunteerCounts for 1, and F5.c_2
     * otherwise. The cast happens only inside invoke.
     */
    public final Object first;
    public final Object second;

    public VolunteerLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                return KeyVolunteerSectionKt.populateVolunteerRow((KeyVolunteerData) first, (a0_2) second, (z_2) p1);
            }
            case 1: {
                return ReportInterpretationSectionKt.configureVolunteerPieChart((VolunteerCounts) first, (List) second, (u4.g_2) p1);
            }
            // Here p1 must be a Boolean and second a b0_2. Any other kind value also lands here.
            default: {
                return VolunteerDetailSectionKt.toggleVolunteerDetail((F5.c_2) first, (b0_2) second, (Boolean) p1);
            }
        }
    }
}
