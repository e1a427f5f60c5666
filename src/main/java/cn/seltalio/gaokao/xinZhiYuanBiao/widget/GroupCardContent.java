/*
 * Wraps a group card's selection as a no-argument callback: it keeps the owner callback and the
 * chosen MajorGroupSpecialItem, and invoke passes both to selectGroupItem of either the
 * detail-mode or the simple-mode group card.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget;

import functions.NoArgFunction;
import functions.OneArgFunction;

import cn.seltalio.gaokao.network.models.MajorGroupSpecialItem;

/** Click action of a group card; {@code variant} selects the detail or the simple card. */
public final class GroupCardContent implements NoArgFunction {
    public final int variant;
    public final OneArgFunction owner;
    public final MajorGroupSpecialItem item;

    public GroupCardContent(OneArgFunction owner, MajorGroupSpecialItem item, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the detail-mode card; any other value picks the simple-mode one.
        switch (variant) {
            case 0:
                return DetailModeGroupCardKt.selectGroupItem(owner, item);
            default:
                return SimpleModeGroupCardKt.selectGroupItem(owner, item);
        }
    }
}
