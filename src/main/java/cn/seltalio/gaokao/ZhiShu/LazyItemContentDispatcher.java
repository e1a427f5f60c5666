/*
 * Binds a selector and one b0_2 value into a four-argument callable. Each call casts its arguments
 * and forwards them to one of three lazyItemContent functions, with the stored value placed ahead
 * of them. Nothing changes between calls.
 */
package cn.seltalio.gaokao.ZhiShu;

import D.c_2;

import F5.g_2;

import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;

import e0.b0_2;
import e0.m_2;

public final class LazyItemContentDispatcher implements g_2 {
    public final int selector;
    public final b0_2 target;

    /**
     * Here the selector is the first constructor argument, while LazyItemStateDispatcher takes it
     * last.
     */
    public LazyItemContentDispatcher(int i2, b0_2 mutableState) {
        this.selector = i2;
        this.target = mutableState;
    }

    @Override // F5.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int iIntValue = this.selector;
        b0_2 mutableState = this.target;
        // The selector picks which lazy item body this instance stands for.
        switch (iIntValue) {
            case 0:
                // Arguments one and three are cast to c_2 and m_2, and arguments two and four are
                // unboxed as Integers, so a null Integer throws NullPointerException.
                return DiQuKt.lazyItemContent(mutableState, (c_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
            case 1:
                return ZhiYuanBiaoDetailGroupKt.lazyItemContent(mutableState, (c_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
            // Only 0 and 1 are checked, so every other selector, negatives included, reaches
            // ZhiYuanBiaoDetailMajorKt.
            default:
                return ZhiYuanBiaoDetailMajorKt.lazyItemContent(mutableState, (c_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
        }
    }
}
