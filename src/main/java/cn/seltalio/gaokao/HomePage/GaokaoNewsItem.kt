/*
 * Supplies the body for each index of a list of records: the untyped invoke casts and forwards to
 * the typed one. The typed invoke settles the change bits and may call loadMoreGaokaoNews. It then
 * emits a node holding NewsItemsKt.ExaminationNewsItem for that entry, plus a trailing call on
 * every row but the last. Row counts are read from gaokaoNewsList rather than from items.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.HomePage.widget.news.NewsItemsKt
import cn.seltalio.gaokao.network.models.records

class GaokaoNewsItem(
    private val items: List<records>,
    private val viewModel: HomePageNewViewModel,
    private val gaokaoNewsList: e0.d1_2,
    private val gaokaoNewsHasMore: e0.d1_2,
    private val gaokaoNewsIsLoading: e0.d1_2,
    private val navController: b2.F_2,
) : F5.g_2 {

    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ): Any? {
        // A wrong argument type, or a null where a number is expected, throws at these casts. The
        // return is always r5.A_2.a.
        invoke(arg1 as D.c_2, (arg2 as Number).toInt(), arg3 as e0.m_2, (arg4 as Number).toInt())
        return r5.A_2.a
    }

    fun invoke(lazyItemScope: D.c_2, index: Int, composer: e0.m_2, changedInt: Int) {
        val composerImpl = composer as e0.r_2
        var changed = changedInt
        if ((changed and 0b0110) == 0) {
            changed = changed or if (composerImpl.g(lazyItemScope)) 0b0100 else 0b0010
        }
        if ((changed and 0b00110000) == 0) {
            changed = changed or if (composerImpl.e(index)) 0b00100000 else 0b00010000
        }
        // The body is skipped, leaving only W, when T returns false. T's second argument is false
        // only if the bits under 0b10010011 are exactly 0b10010010.
        if (composerImpl.T(changed and 1, (changed and 0b10010011) != 0b10010010)) {
            val news = items[index]
            composerImpl.c0(-843890355)

            // 监听滚动到底部，自动加载更多
            if (index == HomePageNewKt.`HomePageNew$lambda$41`(gaokaoNewsList).size - 3 &&
                HomePageNewKt.`HomePageNew$lambda$43`(gaokaoNewsHasMore) &&
                !HomePageNewKt.`HomePageNew$lambda$42`(gaokaoNewsIsLoading)) {
                viewModel.loadMoreGaokaoNews()
            }

            // Column node: measure policy, locals, key hash and modifier are applied by hand
            val measurePolicy = B.w_2.a(B.i_2.c, s0.c_2.m, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val baseModifier = s0.o_2.a
            val materializedModifier = s0.a_2.c(composerImpl, baseModifier)
            val nodeFactory = S0.g_2.b
            // The closing q(false), q(true), q(false) run in reverse order of c0, g0 and the inner
            // c0, so changing one side means changing the other.
            composerImpl.g0()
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
            NewsItemsKt.ExaminationNewsItem(news, navController, composerImpl, 0)
            // With 8 entries, indices 0–6 make the b0.R1_2.e call, reusing baseModifier, and index
            // 7 takes the else branch.
            if (index < HomePageNewKt.`HomePageNew$lambda$41`(gaokaoNewsList).size - 1) {
                composerImpl.c0(1842888210)
                val color = z0.z_2.d(4293848814L)
                b0.R1_2.e(B.c_2.B(baseModifier, 16f, 0.0f, 2), 0.5f, color, composerImpl, 438, 0)
            } else {
                composerImpl.c0(1799152697)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }

}
