/*
 * Supplies the body for each index of items: the untyped invoke casts its arguments and forwards
 * them to the typed one. The typed invoke settles the change bits and may call the view model's
 * load-more method. It then passes that school to AdmissionBrochureList, wrapped as a one-entry
 * AdmissionBrochure list. The paging and trailing-call checks take their size from the list read
 * from collectSchoolList, not from items.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochure
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochureListKt
import cn.seltalio.gaokao.network.models.CollectSchool

class CollectSchoolItem(
    private val items: List<CollectSchool>,
    private val viewModel: HomePageNewViewModel,
    private val navController: b2.F_2,
    private val collectSchoolList: e0.d1_2,
    private val collectSchoolHasMore: e0.d1_2,
    private val collectSchoolIsLoading: e0.d1_2,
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

    fun invoke(columnScope: D.c_2, index: Int, composer: e0.m_2, changedInt: Int) {
        val composerImpl = composer as e0.r_2
        var changed = changedInt
        // Bits 0b0110 carry the state of columnScope. They are set from g only when the caller
        // left them clear: 0b0100 on true, else 0b0010.
        if ((changed and 0b0110) == 0) {
            changed = changed or if (composerImpl.g(columnScope)) 0b0100 else 0b0010
        }
        if ((changed and 0b00110000) == 0) {
            changed = changed or if (composerImpl.e(index)) 0b00100000 else 0b00010000
        }
        // T's second argument is false only when the bits under mask 0b10010011 equal 0b10010010
        // exactly. When T returns false, only W runs.
        if (composerImpl.T(changed and 1, (changed and 0b10010011) != 0b10010010)) {
            val school = items[index]
            composerImpl.c0(-26512985)

            // 监听滚动到底部，自动加载更多
            if (index == HomePageNewKt.`HomePageNew$lambda$52`(collectSchoolList).size - 3 &&
                HomePageNewKt.`HomePageNew$lambda$54`(collectSchoolHasMore) &&
                !HomePageNewKt.`HomePageNew$lambda$53`(collectSchoolIsLoading)) {
                viewModel.loadMoreCollectSchool()
            }

            val list = H5.a_2.E(
                AdmissionBrochure(
                    school.id,
                    school.name,
                    "招生简章",
                    school.createTime
                )
            )

            // remembered click handler, recreated when the school or controller changes
            val inputsChanged = composerImpl.g(school) or composerImpl.i(navController)
            var onClick = composerImpl.Q()
            // The value from Q is kept unless it is the e0.l_2.a sentinel or an input changed.
            if (inputsChanged || onClick === e0.l_2.a) {
                onClick = HomePageNewCollectSchoolAction(school, navController)
                composerImpl.n0(onClick)
            }

            AdmissionBrochureListKt.AdmissionBrochureList(null, list, onClick as F5.c_2, composerImpl, 0, 1)

            // Every row but the last makes the trailing b0.R1_2.e call: with 20 entries, indices
            // 0–18 make it and index 19 takes the else branch.
            if (index < HomePageNewKt.`HomePageNew$lambda$52`(collectSchoolList).size - 1) {
                composerImpl.c0(-25248310)
                val color = z0.z_2.d(4293848814L)
                b0.R1_2.e(B.c_2.B(s0.o_2.a, 16f, 0.0f, 2), 0.5f, color, composerImpl, 438, 0)

            } else {
                composerImpl.c0(-81125159)
            }
            composerImpl.q(false)
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }

}
