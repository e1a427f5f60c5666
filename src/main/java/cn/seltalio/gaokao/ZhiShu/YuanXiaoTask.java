/*
 * Binds an r_2 and a zhiShuYuanXiao_list item so that one of four YuanXiaoKt click handlers can
 * run later with no arguments. The selector decides which one.
 */
package cn.seltalio.gaokao.ZhiShu;

import F5.a_2;

import b2.r_2;

import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_list;

public final class YuanXiaoTask implements a_2 {
    public final int selector;
    public final r_2 repo;
    public final zhiShuYuanXiao_list target;

    public YuanXiaoTask(r_2 navController2, zhiShuYuanXiao_list zhishuyuanxiao_list, int i2) {
        this.selector = i2;
        this.repo = navController2;
        this.target = zhishuyuanxiao_list;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return YuanXiaoKt.onItemClick(this.repo, this.target);
            case 1:
                return YuanXiaoKt.onTitleClick(this.repo, this.target);
            case 2:
                return YuanXiaoKt.onDetailClick(this.repo, this.target);
            // Selectors other than 0, 1 and 2 all run onMoreClick, so 3 and 7 give the same
            // result.
            default:
                return YuanXiaoKt.onMoreClick(this.repo, this.target);
        }
    }
}
