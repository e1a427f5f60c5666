/*
 * Casts its two arguments to a composer and an int flag value and forwards them to one of four
 * content functions chosen by dispatchIndex, holding no other state.
 */
package cn.seltalio.gaokao.HomePage;

// Stateless composable content without a scope; dispatchIndex picks the target.
public final class HomePageComposableBiFunction implements F5.e_2 {
    public final int dispatchIndex;

    public HomePageComposableBiFunction(int index) {
        this.dispatchIndex = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.dispatchIndex;
        e0.m_2 composer = (e0.m_2) p1;
        // A null p2 throws NullPointerException on unboxing, and a non-Integer p2 throws
        // ClassCastException. Both happen before any branch runs.
        int changed = ((Integer) p2).intValue();
        switch (index) {
            case 0:
                return ComposableSingletons$SuoKuoZhaoXiangQingKt.content2(composer, changed);
            case 1:
                return ComposableSingletons$WeiCiChaXunKt.content2(composer, changed);
            case 2:
                return ComposableSingletons$YuanXiaoPaiHangKt.content1(composer, changed);
            // Index 3, every higher index and any negative index all reach this branch.
            default:
                return ComposableSingletons$ZhaoShengJiHuaKt.content3(composer, changed);
        }
    }
}
