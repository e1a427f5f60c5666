package cn.seltalio.gaokao.ZhiShu

/**
 * 知数页面UI状态
 */
data class ZhiShuUiState(
    val token: String? = null,
    val province: String = "全国",
    val leiXing: Int = 0,           // 大学类别
    val isLoading: Boolean = true,    // 整体加载中（仅用于token和province获取，initialize 定下之前即为 true）
    val errorMessage: String? = null
)
