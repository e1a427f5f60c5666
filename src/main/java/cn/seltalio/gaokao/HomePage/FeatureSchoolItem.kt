/*
 * Supplies the body for each index of items: the untyped invoke casts and forwards to the typed
 * one. The typed invoke settles the change bits and may call loadMoreFeatureSchoolList. It then
 * hands that FeatureSchool to ProvinceSchoolPagerKt.FeatureSchoolItem, together with a shared
 * click action and a not-last flag. Row counts come from the list read from featureSchoolList.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.HomePage.hotSchool.ProvinceSchoolPagerKt
import cn.seltalio.gaokao.network.models.FeatureSchool

class FeatureSchoolItem(
    private val items: List<FeatureSchool>,
    private val viewModel: HomePageNewViewModel,
    private val featureSchoolList: e0.d1_2,
    private val featureSchoolHasMore: e0.d1_2,
    private val featureSchoolIsLoading: e0.d1_2,
) : F5.g_2 {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ): Any? {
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
        if (composerImpl.T(changed and 1, (changed and 0b10010011) != 0b10010010)) {
            val school = items[index]
            composerImpl.c0(-395347607)

            // 监听滚动到底部，自动加载更多
            if (index == HomePageNewKt.`HomePageNew$lambda$22`(featureSchoolList).size - 3 &&
                HomePageNewKt.`HomePageNew$lambda$24`(featureSchoolHasMore) &&
                !HomePageNewKt.`HomePageNew$lambda$23`(featureSchoolIsLoading)) {
                viewModel.loadMoreFeatureSchoolList()
            }

            var onSchoolClick = composerImpl.Q()
            // HomePageNewFeatureSchoolAction takes no inputs, so only the e0.l_2.a sentinel check
            // decides whether it replaces what Q returned and is passed to n0.
            if (onSchoolClick === e0.l_2.a) {
                onSchoolClick = HomePageNewFeatureSchoolAction
                composerImpl.n0(onSchoolClick)
            }

            // The flag is true for every row but the last. The final argument keeps the index bits
            // of changed (mask 0x70) and adds 0x180, giving for example 0x1A0 when e(index) was
            // true.
            ProvinceSchoolPagerKt.FeatureSchoolItem(
                school,
                index,
                onSchoolClick as F5.a_2,
                index < HomePageNewKt.`HomePageNew$lambda$22`(featureSchoolList).size - 1,
                composerImpl,
                0x180 or (changed and 0x70)
            )
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }

}
