/*
 * Holds a title, subtitle, tag list and two colour values. When invoked with three arguments, it
 * casts them to Y, m_2 and Integer and passes them, together with the stored values, to
 * AnalysisResultSectionKt.flowRowContent, returning its result.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major;

import B.Y;

import F5.f_2;

import e0.m_2;

import java.util.ArrayList;
import java.util.List;

public final class AnalysisSectionContent implements f_2 {
    public final String $title;
    public final String $subtitle;
    public final List $tags;
    public final long $primaryColor;
    public final long $secondaryColor;

    public AnalysisSectionContent(String str, String str2, ArrayList arrayList, long j, long j2) {
        this.$title = str;
        this.$subtitle = str2;
        this.$tags = arrayList;
        this.$primaryColor = j;
        this.$secondaryColor = j2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Y scope = (Y) p0;
        m_2 composer = (m_2) p1;
        // Unboxing throws a NullPointerException if p2 is null.
        int i = (Integer) p2;
        return AnalysisResultSectionKt.flowRowContent(this.$title, this.$subtitle, this.$tags, this.$primaryColor, this.$secondaryColor,
                scope, composer, i);
    }
}
