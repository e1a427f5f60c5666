/*
 * Three state types for the score edit screen's save steps, each with Idle, Loading and an
 * outcome. The objects are singletons, and Success and Error are data classes, so two values with
 * the same message are equal. MatchingCountState's Success carries no message, only the fact that
 * it succeeded.
 */
package cn.seltalio.gaokao.woDe

/**
 * 保存成绩并重置偏好的流程状态（修改成绩页面）
 */
sealed class SaveFlowState {
    object Idle : SaveFlowState()
    object Loading : SaveFlowState()
    data class Success(val message: String) : SaveFlowState()
    data class Error(val message: String) : SaveFlowState()
}

/**
 * 保存成绩状态
 */
sealed class SaveScoreState {
    object Idle : SaveScoreState()
    object Loading : SaveScoreState()
    data class Success(val message: String) : SaveScoreState()
    data class Error(val message: String) : SaveScoreState()
}

/**
 * 匹配数量初始化状态：只记录是否成功
 */
sealed class MatchingCountState {
    object Idle : MatchingCountState()
    object Loading : MatchingCountState()
    object Success : MatchingCountState()
    data class Error(val message: String) : MatchingCountState()
}
