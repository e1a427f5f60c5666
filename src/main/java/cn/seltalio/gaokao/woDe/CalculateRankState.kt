/*
 * States of a rank calculation: idle, loading, success with a rank string, or an error message.
 */
package cn.seltalio.gaokao.woDe

// 计算状态数据类
sealed class CalculateRankState {
    object Idle : CalculateRankState()
    object Loading : CalculateRankState()
    data class Success(val rankNum: String) : CalculateRankState()
    data class Error(val message: String) : CalculateRankState()
}
