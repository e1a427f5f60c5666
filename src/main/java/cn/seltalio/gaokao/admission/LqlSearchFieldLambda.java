/*
 * Captures every parameter of a search text field so it can be re-invoked with only a composer and
 * an Integer. All seven stored values plus those two are forwarded unchanged, to the LQL renderer
 * for kind 0 or to the ChaZhuanYe field for any other kind.
 */
package cn.seltalio.gaokao.admission;

import cn.seltalio.gaokao.chaZhuanYe.ChaZhuanYe_SearchKt;

public final class LqlSearchFieldLambda implements F5.e_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final s0.r_2 modifier;
    public final String text;
    public final boolean enabled;
    public final F5.c_2 onValueChange;
    public final F5.c_2 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The kind is the last of eight parameters, and the two int flags come just before it, so
     * these three adjacent ints must not be swapped. changedFlags and defaultFlags are passed
     * through exactly as given.
     */
    public LqlSearchFieldLambda(s0.r_2 modifier, String text, boolean enabled, F5.c_2 onValueChange, F5.c_2 onAction, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return LQL_search_pageKt.renderSearchTextField(this.modifier, this.text, this.enabled, this.onValueChange, this.onAction, this.changedFlags, this.defaultFlags, (e0.m_2) arg1, (Integer) arg2);
            default:
                return ChaZhuanYe_SearchKt.updateSearchTextField(this.modifier, this.text, this.enabled, this.onValueChange, this.onAction, this.changedFlags, this.defaultFlags, (e0.m_2) arg1, (Integer) arg2);
        }
    }
}
