/*
 * Turns a per-plan key function into an index-based one, resolving each index against items before
 * calling it.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.enrollmentPlan

internal class ItemKeyLambda(
    private val key: (enrollmentPlan) -> Any,
    private val items: List<enrollmentPlan>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
