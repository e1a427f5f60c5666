/*
 * A Function2 that stores the five arguments of a strategy item plus two flag words. invoke
 * replays them, with the Composer and Integer it receives, into
 * StrategySectionKt.strategyItemContent for id 0 or MajorStrategySectionKt.invokeStrategyItem for
 * any other id. Both targets take the same argument order, so one field layout serves both.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import F5.Function2;

import cn.seltalio.gaokao.luQuFenXi.widget.major.MajorStrategySectionKt;

import e0.Composer;

public final class StrategySectionLambda implements Function2 {
    public final int id;
    public final String title;
    public final String subtitle;
    public final String content;
    public final boolean highlighted;
    public final String label;
    public final int changed;
    /**
     * changed and defaults are forwarded as they are, and invoke never reads them itself.
     */
    public final int defaults;

    public StrategySectionLambda(String title, String subtitle, String content, boolean highlighted, String label, int changed, int defaults, int id) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.highlighted = highlighted;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Dispatches to the lambda selected by id
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (id) {
            case 0:
                return StrategySectionKt.strategyItemContent(title, subtitle, content, highlighted, label, changed, defaults, (Composer) obj, (Integer) obj2);
            // Every id other than 0 uses the major-strategy item.
            default:
                return MajorStrategySectionKt.invokeStrategyItem(title, subtitle, content, highlighted, label, changed, defaults, (Composer) obj, (Integer) obj2);
        }
    }
}
