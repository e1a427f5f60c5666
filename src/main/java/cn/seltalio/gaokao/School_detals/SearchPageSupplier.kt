/*
 * Runs a deferred search page load when invoked: kind 0 loads search results, and any other kind
 * loads more results.
 */
package cn.seltalio.gaokao.School_detals

class SearchPageSupplier(
    val target: kotlin.jvm.internal.x_2,
    val page: Int,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> loadSearchResults(target, page)
            else -> loadMoreSearchResults(target, page)
        }
    }
}
