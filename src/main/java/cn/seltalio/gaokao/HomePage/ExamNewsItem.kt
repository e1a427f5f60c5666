/*
 * Supplies the body for each index of items: the untyped invoke casts and forwards to the typed
 * one. The typed invoke settles the change bits and may call loadMoreExamNews. It then emits a
 * node holding NewsItemsKt.ExamNewsItem for that entry, plus a trailing call on every row but the
 * last. Row counts come from the list read from examNewsList, not from items.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.HomePage.widget.news.NewsItemsKt
import cn.seltalio.gaokao.network.models.ExamNews

class ExamNewsItem(
    private val items: List<ExamNews>,
    private val viewModel: HomePageNewViewModel,
    private val examNewsList: e0.d1_2,
    private val examNewsHasMore: e0.d1_2,
    private val examNewsIsLoading: e0.d1_2,
    private val navController: b2.F_2,
) : F5.g_2 {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        // A wrong argument type, or a null where a number is expected, throws at these casts. The
        // result is always r5.A_2.a.
        invoke(arg1 as D.c_2, (arg2 as Number).toInt(), arg3 as e0.m_2, (arg4 as Number).toInt())
        return r5.A_2.a
    }

    fun invoke(lazyItemScope: D.c_2, index: Int, composer: e0.m_2, changedInt: Int) {
        val composerImpl = composer as e0.r_2
        var changed = changedInt
        // Each two-bit field is set from g or e only when the caller left it zero; a value the
        // caller supplied wins.
        if ((changed and 0b0110) == 0) {
            changed = changed or if (composerImpl.g(lazyItemScope)) 0b0100 else 0b0010
        }
        if ((changed and 0b00110000) == 0) {
            changed = changed or if (composerImpl.e(index)) 0b00100000 else 0b00010000
        }
        if (composerImpl.T(changed and 1, (changed and 0b10010011) != 0b10010010)) {
            val news = items[index]
            composerImpl.c0(-509562472)

            // 监听滚动到底部，自动加载更多
            if (index == HomePageNewKt.`HomePageNew$lambda$49`(examNewsList).size - 3 &&
                HomePageNewKt.`HomePageNew$lambda$51`(examNewsHasMore) &&
                !HomePageNewKt.`HomePageNew$lambda$50`(examNewsIsLoading)) {
                viewModel.loadMoreExamNews()
            }

            // Column node: measure policy, locals, key hash and modifier are applied by hand
            val measurePolicy = B.w_2.a(B.i_2.c, s0.c_2.m, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val baseModifier = s0.o_2.a
            val materializedModifier = s0.a_2.c(composerImpl, baseModifier)
            val nodeFactory = S0.g_2.b
            // g0 pairs with the later q(true). The closing q(false), q(true), q(false) mirror c0,
            // g0 and the inner c0 in reverse order, so a change on one side needs the same change
            // on the other.
            composerImpl.g0()
            // l gets nodeFactory only when S is true; otherwise q0 is called. The settings below
            // run after either path.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.q0()
            }
            e0.s_2.J(S0.g_2.f, composerImpl, measurePolicy)
            e0.s_2.J(S0.g_2.e, composerImpl, localMap)
            e0.s_2.y(composerImpl, compositeKeyHash, S0.g_2.g)
            e0.s_2.F(composerImpl, S0.g_2.h)
            e0.s_2.J(S0.g_2.d, composerImpl, materializedModifier)
            NewsItemsKt.ExamNewsItem(news, navController, composerImpl, 0)
            // With 10 entries, indices 0–8 make the b0.R1_2.e call on baseModifier, and index 9
            // does not.
            if (index < HomePageNewKt.`HomePageNew$lambda$49`(examNewsList).size - 1) {
                composerImpl.c0(1378446529)
                val color = z0.z_2.d(4293848814L)
                b0.R1_2.e(B.c_2.B(baseModifier, 16f, 0.0f, 2), 0.5f, color, composerImpl, 438, 0)
            } else {
                composerImpl.c0(1327997160)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }

}
