/*
 * Holds two strings, an action, a count and a kind. Each two-argument invoke forwards all four
 * stored values, plus the two arguments, to one of four static functions picked by kind. The first
 * argument is cast to e0.m_2 and the second to Integer. A caller passing another type therefore
 * gets a ClassCastException, and a null second argument gets a NullPointerException when it is
 * unboxed into the int local.
 */
package cn.seltalio.gaokao.HomePage;

import cn.seltalio.gaokao.woDe.Wode_mainKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.MsgSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

public final class HomePageComposeDispatcher implements F5.e_2 {

    public final String first;
    public final String second;
    public final F5.a_2 action;
    /**
     * Passed unchanged as the fourth argument of every branch; this class never reads or alters
     * it.
     */
    public final int count;
    // which lambda body this instance runs
    public final int kind;

    public HomePageComposeDispatcher(String first, String second, F5.a_2 action, int count, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                e0.m_2 composer = (e0.m_2) p0;
                int changed = (Integer) p1;
                return NewsPageKt.invokeNewsItem(this.first, this.second, this.action, this.count, composer, changed);
            case 1:
                e0.m_2 composer2 = (e0.m_2) p0;
                int changed2 = (Integer) p1;
                return Wode_mainKt.quickFuncItemRecompose(this.first, this.second, this.action, this.count, composer2, changed2);
            case 2:
                e0.m_2 composer3 = (e0.m_2) p0;
                int changed3 = (Integer) p1;
                return MsgSheetKt.invokeMsgSheet(this.first, this.second, this.action, this.count, composer3, changed3);
            // Kinds 3 and above, and negative kinds, all fall through to showDiagnosedSection, so
            // an out-of-range kind does not fail.
            default:
                e0.m_2 composer4 = (e0.m_2) p0;
                int changed4 = (Integer) p1;
                return DetailSectionsKt.showDiagnosedSection(this.first, this.second, this.action, this.count, composer4, changed4);
        }
    }
}
