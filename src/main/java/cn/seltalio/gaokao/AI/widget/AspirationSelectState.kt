/*
 * Represents loading the aspiration list as exactly one of three states: still loading, loaded
 * data, or an error message.
 */
package cn.seltalio.gaokao.AI.widget

import cn.seltalio.gaokao.network.models.AspirationList2026Response

/**
 * 志愿列表状态
 */
sealed class AspirationSelectState {
    object Loading : AspirationSelectState()
    data class Success(val data: List<AspirationList2026Response>) : AspirationSelectState()
    data class Error(val message: String) : AspirationSelectState()
}
