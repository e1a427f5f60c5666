/*
 * Captures an r_2, a zhiShuXinChou_list item and a String key so that a later no-argument call
 * runs one of four XinChouKt click handlers. The selector picks the handler, and each handler
 * receives the same three values.
 */
package cn.seltalio.gaokao.ZhiShu;

import F5.a_2;

import b2.r_2;

import cn.seltalio.gaokao.network.models.zhiShuXinChou_list;

public final class XinChouTask implements a_2 {
    public final int selector;
    public final String key;
    public final r_2 repo;
    public final zhiShuXinChou_list target;

    /**
     * The selector comes last, and the key is stored as given and reaches the chosen handler
     * unchanged.
     */
    public XinChouTask(r_2 navController2, zhiShuXinChou_list zhishuxinchou_list, String str, int i2) {
        this.selector = i2;
        this.repo = navController2;
        this.target = zhishuxinchou_list;
        this.key = str;
    }

    @Override // F5.a_2
    public final Object invoke() {
        int iIntValue = this.selector;
        String str = this.key;
        zhiShuXinChou_list zhishuxinchou_list = this.target;
        r_2 navController2 = this.repo;
        switch (iIntValue) {
            case 0:
                return XinChouKt.onItemClick(navController2, zhishuxinchou_list, str);
            case 1:
                return XinChouKt.onTitleClick(navController2, zhishuxinchou_list, str);
            case 2:
                return XinChouKt.onDetailClick(navController2, zhishuxinchou_list, str);
            // Any selector outside 0 to 2 runs onMoreClick, so for example 3 and 9 behave the
            // same.
            default:
                return XinChouKt.onMoreClick(navController2, zhishuxinchou_list, str);
        }
    }
}
