/*
 * Pairs a risk name with its RiskType, defaulting to empty and NORMAL.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao

internal data class RiskTag(
    val name: String = "",
    val type: RiskType = RiskType.NORMAL
)
