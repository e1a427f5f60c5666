/*
 * Models the stages of fetching scores: idle, loading, success carrying a scoreNewResponse, or
 * error carrying a message.
 */
package cn.seltalio.gaokao.woDe

import cn.seltalio.gaokao.network.models.scoreNewResponse

/**
 * 获取成绩状态密封类
 * 管理成绩获取的各种状态（空闲、加载中、成功、错误）
 */
sealed class GetScoreState {
    object Idle : GetScoreState()
    object Loading : GetScoreState()
    data class Success(val data: scoreNewResponse) : GetScoreState()
    data class Error(val message: String) : GetScoreState()
}
