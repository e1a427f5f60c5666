/*
 * Binds an r_2 and a zhiShuZhuanYe_list item so that a later no-argument call runs one of four
 * ZhuanYeKt click handlers. The stored selector chooses the handler.
 */
package cn.seltalio.gaokao.ZhiShu;

import F5.a_2;

import b2.r_2;

import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_list;

public final class ZhuanYeTask implements a_2 {
    public final int selector;
    public final r_2 repo;
    public final zhiShuZhuanYe_list target;

    public ZhuanYeTask(r_2 navController2, zhiShuZhuanYe_list zhishuzhuanye_list, int i2) {
        this.selector = i2;
        this.repo = navController2;
        this.target = zhishuzhuanye_list;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ZhuanYeKt.onItemClick(this.repo, this.target);
            case 1:
                return ZhuanYeKt.onTitleClick(this.repo, this.target);
            case 2:
                return ZhuanYeKt.onDetailClick(this.repo, this.target);
            // Every selector outside 0 to 2, negatives included, falls through to onMoreClick.
            default:
                return ZhuanYeKt.onMoreClick(this.repo, this.target);
        }
    }
}
