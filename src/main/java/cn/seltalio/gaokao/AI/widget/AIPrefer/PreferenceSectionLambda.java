/*
 * Captures a list, a title, an F5.c_2 and an int level, and forwards them to one of four section
 * renderers chosen by kind. invoke casts the first argument to m_2 and unboxes the second to int.
 * It passes them after the four stored values, always in the order items, title, content, level.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import cn.seltalio.gaokao.School_detals.School_mainKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerAnalysisDialogKt;

import e0.m_2;

import java.util.List;

public final class PreferenceSectionLambda implements F5.e_2 {
    /**
     * 0, 1 and 2 select named targets. Every other value goes to citySelectorRowContent.
     */
    public final int kind;
    public final List items;
    public final String title;
    public final F5.c_2 content;
    public final int level;

    public PreferenceSectionLambda(List items, String title, F5.c_2 content, int level, int kind) {
        this.kind = kind;
        this.items = items;
        this.title = title;
        this.content = content;
        this.level = level;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) p1;
                // Throws NullPointerException if p2 is null, because of unboxing.
                int intValue = (Integer) p2;
                return PriorityStrategySectionKt.priorityStrategySectionContent(items, title, content, level, composer, intValue);
            }
            case 1: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return TuitionPreferenceSectionKt.recomposeTuitionPreferenceSection(items, title, content, level, composer, intValue);
            }
            case 2: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return School_mainKt.showRankingBarList(items, title, content, level, composer, intValue);
            }
            default: {
                m_2 composer = (m_2) p1;
                int intValue = (Integer) p2;
                return CareerAnalysisDialogKt.citySelectorRowContent(items, title, content, level, composer, intValue);
            }
        }
    }
}
