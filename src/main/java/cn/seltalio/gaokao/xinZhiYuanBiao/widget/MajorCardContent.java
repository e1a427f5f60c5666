/*
 * Wraps a major card's selection as a no-argument callback: it keeps the owner callback and the
 * Special2026 entry, and invoke passes both to selectMajor of either the detail-mode or the
 * simple-mode major card.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget;

import functions.NoArgFunction;
import functions.OneArgFunction;

import cn.seltalio.gaokao.network.models.Special2026;

/** Click action of a major card; {@code variant} selects the detail or the simple card. */
public final class MajorCardContent implements NoArgFunction {
    public final int variant;
    public final OneArgFunction owner;
    public final Special2026 special;

    public MajorCardContent(OneArgFunction owner, Special2026 special, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.special = special;
    }

    @Override
    public final Object invoke() {
        // 0 selects the detail-mode card; any other value selects the simple-mode card.
        switch (variant) {
            case 0:
                return DetailModeMajorCardKt.selectMajor(owner, special);
            default:
                return SimpleModeMajorCardKt.selectMajor(owner, special);
        }
    }
}
