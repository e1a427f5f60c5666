/*
 * Builds lazy-list content in a fixed order: a leading spacer item of headerHeightPx, then the
 * caller's own items, then a trailing spacer item.
 */
package app.appbar

class LazyColumnContent(
    val headerHeightPx: Float,
    val content: (Any?) -> Any?,
    val spacing: Float,
    val footerHeightPx: Float,
) : (Any?) -> Any? {

    init {
        AppBarDefaults.CollapsedHeight
    }

    override fun invoke(p1: Any?): Any? {
        AppBarDefaults.CollapsedHeight
        val scope = p1 as D.z_2

        val header = LazyItemLambda(headerHeightPx, 0)
        D.z_2.c(scope, null, m0.d_2(1593191003, header, true), 3)

        content.invoke(scope)

        // The three-float constructor keeps only footerHeightPx, so spacing and headerHeightPx
        // have no effect on this trailing item.
        val footer = LazyItemLambda(spacing, headerHeightPx, footerHeightPx)
        D.z_2.c(scope, null, m0.d_2(1068955268, footer, true), 3)

        return Unit
    }
}
