/*
 * Binds one major card's data into a two-argument callback that redraws it in detail or simple
 * mode. The constructor keeps the card index, the school score, the special entry, an action, an
 * owner callback and two more indices. invoke casts its arguments to a Composer and an int, then
 * passes all seven stored values in constructor order, followed by those two, to the chosen render
 * function.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget;

import functions.Function2;
import functions.NoArgFunction;
import functions.OneArgFunction;

import cn.seltalio.gaokao.network.models.SchoolScore2026;
import cn.seltalio.gaokao.network.models.Special2026;

import runtime.Composer;

/** Recomposition entry for the major cards; {@code variant} selects the detail or the simple card. */
public final class MajorCardFunction implements Function2 {
    public final int variant;
    public final int index;
    public final SchoolScore2026 score;
    public final Special2026 special;
    public final NoArgFunction action;
    public final OneArgFunction owner;
    public final int firstIndex;
    public final int secondIndex;

    /**
     * variant is the last argument and comes after secondIndex.
     */
    public MajorCardFunction(int index, SchoolScore2026 score, Special2026 special, NoArgFunction action,
            OneArgFunction owner, int firstIndex, int secondIndex, int variant) {
        this.variant = variant;
        this.index = index;
        this.score = score;
        this.special = special;
        this.action = action;
        this.owner = owner;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 selects the detail-mode card and every other value the simple-mode card; both receive
        // identical arguments.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // A null or non-Integer changed argument fails here, before any rendering.
                    int intValue = (Integer) changedArg;
                    return DetailModeMajorCardKt.renderDetailModeMajorCard(index, score, special, action, owner,
                            firstIndex, secondIndex, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SimpleModeMajorCardKt.renderSimpleModeMajorCard(index, score, special, action, owner,
                            firstIndex, secondIndex, composer, intValue);
                }
        }
    }
}
