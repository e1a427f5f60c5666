/*
 * Holds one strategy section as a plain title and content pair.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major

internal data class StrategySectionData(
    val title: String,
    val content: String,
)
