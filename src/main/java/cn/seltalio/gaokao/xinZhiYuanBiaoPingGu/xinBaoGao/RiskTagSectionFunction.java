/*
 * Holds the single argument of a risk tag or a notice item, typed as Object, and redraws that item
 * when invoked with a Composer and a boxed changed value. The stored index is passed on as the
 * render function's changed argument. According to variant, the text is cast to RiskTag or to
 * String.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao;

import functions.Function2;

import runtime.Composer;

/** Recomposition entry for a risk tag or a notice item; {@code variant} selects which. */
public final class RiskTagSectionFunction implements Function2 {
    public final int variant;
    public final Object text;
    public final int index;

    /**
     * The object's type must match variant, a RiskTag for 0 and a String otherwise; an object that
     * does not match fails the cast in invoke.
     */
    public RiskTagSectionFunction(int index, int variant, Object text) {
        this.variant = variant;
        this.text = text;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    RiskTag riskTag = (RiskTag) this.text;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ZhiYuanZongLanSectionKt.renderRiskTag(riskTag, index, composer, intValue);
                }
            default:
                {
                    String text = (String) this.text;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return FengXianTiShiSectionKt.renderNoticeItem(text, index, composer, intValue);
                }
        }
    }
}
