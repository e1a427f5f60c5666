/*
 * Renders one search result per index by passing the school at that position, together with a
 * click handler, to SchoolSearchItem. The handler is a SchoolIdClickListener that is stored
 * between passes and rebuilt only when the context, the school, the history callback or the
 * navigation controller changes. A tap therefore runs the listener's fixed order: history first,
 * then the callback, then navigation.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context

import cn.seltalio.gaokao.network.models.searchSchoolResponse

/**
 * 搜索结果列表中的单项内容。
 */
class SearchResultsItem(private val items: List<searchSchoolResponse>, private val context: Context,
                        private val onSearchHistoryChange: () -> Unit,
                        private val navController: b2.r_2)
    : Function4<D.c_2, Int, e0.m_2, Int, Unit> {
    /**
     * 执行该闭包：绘制搜索项 Composable，并根据点击事件写入本地搜索历史后导航。
     */
    override fun invoke(lazyItemScope: D.c_2, index: Int, composer: e0.m_2, changed: Int) {
        // changed1 starts as changed, and the scope bits (4 or 2 from g) are added only when mask
        // 6 is empty.
        var changed1 = changed
        if ((changed and 6) == 0) {
            changed1 = (if ((composer as e0.r_2).g(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            changed1 = changed1 or (if ((composer as e0.r_2).e(index)) 0x20 else 0x10)
        }
        val composerImpl = composer as e0.r_2
        if (composerImpl.T(changed1 and 1, (changed1 and 0x93) != 0x92)) {
            val it = items[index]
            composerImpl.c0(850883252)
            // 点击回调按 context、当前项、回调和导航控制器缓存
            val keysChanged = composerImpl.i(context) or composerImpl.g(it) or
                    // All four checks are joined with or, so each one runs on every pass: i is
                    // used for the context and the controller, and g for the school and the
                    // callback.
                    composerImpl.g(onSearchHistoryChange) or composerImpl.i(navController)
            var name = composerImpl.Q()
            // A stored listener is reused unless a key changed or Q returned the sentinel, in
            // which case a new one is built and saved with n0.
            if (keysChanged || name == e0.l_2.a) {
                name = SchoolIdClickListener(context, it, onSearchHistoryChange, navController)
                composerImpl.n0(name)
            }
            SchoolSearchItem(
                it, name as (String) -> Unit,
                composerImpl, 0)
            composerImpl.q(false)
            return
        }
        composerImpl.W()
    }
}
