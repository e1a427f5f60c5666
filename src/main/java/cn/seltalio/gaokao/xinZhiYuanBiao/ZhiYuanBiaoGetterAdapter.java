/*
 * Provides initial values through one no-argument callback, with kind choosing among thirty
 * factory functions spread over five source classes. Each invoke calls its factory again, so
 * whether callers share one value or get a fresh one depends on that factory. The class holds no
 * other state, so adapters with equal kinds behave the same.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.a_2;

import cn.seltalio.gaokao.xinZhiYuanBiao.widget.CommonDialogsKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeGroupCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

public final class ZhiYuanBiaoGetterAdapter implements a_2 {
    /**
     * Chosen at construction and never changed. It alone decides which factory runs, so values
     * outside 0 to 28 all act like 29.
     */
    public final int kind;

    public ZhiYuanBiaoGetterAdapter(int i) {
        this.kind = i;
    }

    @Override // F5.a_2
    public final Object invoke() {
        // Kinds 0 to 13 map in order to the fourteen major-detail factories. For example, kind 4
        // calls majorDetailInitialValueFifth, so the name's ordinal is kind plus one.
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueFirst();
            case 1:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueSecond();
            case 2:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueThird();
            case 3:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueFourth();
            case 4:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueFifth();
            case 5:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueSixth();
            case 6:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueSeventh();
            case 7:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueEighth();
            case 8:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueNinth();
            case 9:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueTenth();
            case 10:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueEleventh();
            case 11:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueTwelfth();
            case 12:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueThirteenth();
            case 13:
                return ZhiYuanBiaoDetailMajorKt.majorDetailInitialValueFourteenth();
            // Kinds 14 to 17 cover the four list factories. Kind 16 runs listInitialValueThird,
            // the ordinal being kind minus 13.
            case 14:
                return ZhiYuanBiaoListKt.listInitialValueFirst();
            case 15:
                return ZhiYuanBiaoListKt.listInitialValueSecond();
            case 16:
                return ZhiYuanBiaoListKt.listInitialValueThird();
            case 17:
                return ZhiYuanBiaoListKt.listInitialValueFourth();
            // Kinds 18 to 23 come in pairs, two each for the dialogs, group cards and major cards.
            // 22 and 23 give the major-card values.
            case 18:
                return CommonDialogsKt.dialogInitialValueFirst();
            case 19:
                return CommonDialogsKt.dialogInitialValueSecond();
            case 20:
                return DetailModeGroupCardKt.groupCardInitialValueFirst();
            case 21:
                return DetailModeGroupCardKt.groupCardInitialValueSecond();
            case 22:
                return DetailModeMajorCardKt.majorCardInitialValueFirst();
            case 23:
                return DetailModeMajorCardKt.majorCardInitialValueSecond();
            case 24:
                return DetailSectionsKt.sectionsInitialValueFirst();
            case 25:
                return DetailSectionsKt.sectionsInitialValueSecond();
            case 26:
                return DetailSectionsKt.sectionsInitialValueThird();
            case 27:
                return DetailSectionsKt.sectionsInitialValueFourth();
            case 28:
                return DetailSectionsKt.sectionsInitialValueFifth();
            // Kinds 24 to 28 select section values one to five. Kind 29 and every other unlisted
            // value, such as 30 or -1, fall here.
            default:
                return DetailSectionsKt.sectionsInitialValueSixth();
        }
    }
}
