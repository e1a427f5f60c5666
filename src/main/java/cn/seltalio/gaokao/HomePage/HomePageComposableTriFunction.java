/*
 * Casts its three arguments to a scope, a composer and an int, then forwards them to one of
 * twenty-two content functions chosen by dispatchIndex. Sixteen of those functions belong to
 * HomePageNew, three to SuoKuoZhaoXiangQing, one to WeiCiChaXun and two to ZhaoShengJiHua. No
 * state besides the index is held, so one instance can be reused wherever the same content is
 * needed.
 */
package cn.seltalio.gaokao.HomePage;

import D.c_2;

// Stateless scoped composable content; dispatchIndex picks the target.
public final class HomePageComposableTriFunction implements F5.f_2 {
    /**
     * The index does not match the numeric suffix of its target: index 0 calls scopeContent10 and
     * index 15 calls scopeContent1. Any change to this table must keep each existing index
     * pointing at the same function, or callers built with that index will render different
     * content.
     */
    public final int dispatchIndex;

    public HomePageComposableTriFunction(int index) {
        this.dispatchIndex = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int index = this.dispatchIndex;
        // All three casts and the unboxing run before the switch, so a wrong argument type fails
        // the same way for every index. A null p3 throws NullPointerException.
        c_2 scope = (c_2) p1;
        e0.m_2 composer = (e0.m_2) p2;
        int changed = ((Integer) p3).intValue();
        switch (index) {
            case 0:
                return ComposableSingletons$HomePageNewKt.scopeContent10(scope, composer, changed);
            case 1:
                return ComposableSingletons$HomePageNewKt.scopeContent11(scope, composer, changed);
            case 2:
                return ComposableSingletons$HomePageNewKt.scopeContent15(scope, composer, changed);
            case 3:
                return ComposableSingletons$HomePageNewKt.scopeContent14(scope, composer, changed);
            case 4:
                return ComposableSingletons$HomePageNewKt.scopeContent4(scope, composer, changed);
            case 5:
                return ComposableSingletons$HomePageNewKt.scopeContent7(scope, composer, changed);
            case 6:
                return ComposableSingletons$HomePageNewKt.scopeContent8(scope, composer, changed);
            case 7:
                return ComposableSingletons$HomePageNewKt.scopeContent9(scope, composer, changed);
            case 8:
                return ComposableSingletons$HomePageNewKt.scopeContent3(scope, composer, changed);
            case 9:
                return ComposableSingletons$HomePageNewKt.scopeContent13(scope, composer, changed);
            case 10:
                return ComposableSingletons$HomePageNewKt.scopeContent16(scope, composer, changed);
            case 11:
                return ComposableSingletons$HomePageNewKt.scopeContent12(scope, composer, changed);
            case 12:
                return ComposableSingletons$HomePageNewKt.scopeContent5(scope, composer, changed);
            case 13:
                return ComposableSingletons$HomePageNewKt.scopeContent6(scope, composer, changed);
            case 14:
                return ComposableSingletons$HomePageNewKt.scopeContent2(scope, composer, changed);
            case 15:
                return ComposableSingletons$HomePageNewKt.scopeContent1(scope, composer, changed);
            case 16:
                // Indices 16 to 18 also skip around: 16 reaches scopeContent3, 17 reaches
                // scopeContent1 and 18 reaches scopeContent4.
                return ComposableSingletons$SuoKuoZhaoXiangQingKt.scopeContent3(scope, composer, changed);
            case 17:
                return ComposableSingletons$SuoKuoZhaoXiangQingKt.scopeContent1(scope, composer, changed);
            case 18:
                return ComposableSingletons$SuoKuoZhaoXiangQingKt.scopeContent4(scope, composer, changed);
            case 19:
                return ComposableSingletons$WeiCiChaXunKt.scopeContent1(scope, composer, changed);
            case 20:
                return ComposableSingletons$ZhaoShengJiHuaKt.scopeContent1(scope, composer, changed);
            // Index 21, and every index outside 0 to 20, falls here.
            default:
                return ComposableSingletons$ZhaoShengJiHuaKt.scopeContent2(scope, composer, changed);
        }
    }
}
