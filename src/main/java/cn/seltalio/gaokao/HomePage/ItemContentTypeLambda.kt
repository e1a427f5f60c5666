/*
 * Turns a per-plan content-type function into an index-based one by looking up the plan in items
 * first.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.enrollmentPlan

internal class ItemContentTypeLambda(
    private val contentType: (enrollmentPlan) -> Any?,
    private val items: List<enrollmentPlan>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
