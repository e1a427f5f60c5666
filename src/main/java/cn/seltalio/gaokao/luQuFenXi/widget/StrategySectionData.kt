package cn.seltalio.gaokao.luQuFenXi.widget

/**
 * 报志攻略模块数据模型
 */
private data class StrategySectionData(
    val title: String,
    val content: String
)
