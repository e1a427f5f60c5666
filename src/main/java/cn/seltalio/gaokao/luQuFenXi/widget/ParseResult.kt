/*
 * Bundles a list of StrategySectionData with the hasPendingTitle flag as one value.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

private data class ParseResult(
    val sections: List<StrategySectionData>,
    val hasPendingTitle: Boolean
)
