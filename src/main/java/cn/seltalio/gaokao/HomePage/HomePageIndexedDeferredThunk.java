/*
 * Keeps one D.K_2 value and, when invoked, passes it to the getItems function of one of two nested
 * screen classes chosen by dispatchIndex, returning that result.
 */
package cn.seltalio.gaokao.HomePage;

// No-argument callback that reads items from the held value; dispatchIndex picks the screen.
public final class HomePageIndexedDeferredThunk implements F5.a_2 {
    public final int dispatchIndex;
    public final D.K_2 data;

    public HomePageIndexedDeferredThunk(D.K_2 data, int index) {
        this.dispatchIndex = index;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0:
                return SuoKuoZhaoXiangQingKt$SuoKuoZhaoXiangQing$4$1$4$1.getItems(this.data);
            // Only index 0 selects SuoKuoZhaoXiangQing. Every other value, negatives included,
            // selects ZhaoShengJiHua.
            default:
                return ZhaoShengJiHuaKt$ZhaoShengJiHua$6$1$4$1.getItems(this.data);
        }
    }
}
