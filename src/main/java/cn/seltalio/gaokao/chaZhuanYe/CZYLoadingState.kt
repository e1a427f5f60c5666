/*
 * Sealed set of load states; only Error carries data, its message.
 */
package cn.seltalio.gaokao.chaZhuanYe

/**
 * 加载状态管理
 */
sealed class CZYLoadingState {
    object Idle : CZYLoadingState()
    object Loading : CZYLoadingState()
    data class Error(val message: String) : CZYLoadingState()
    object Success : CZYLoadingState()
}
