/*
 * Represents loading, success with lists of zhiYe grouped by string key, or an error message.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.zhiYe

sealed class ZhiYeListState {
    object Loading : ZhiYeListState()
    data class Success(val data: Map<String, List<zhiYe>>) : ZhiYeListState()
    data class Error(val message: String) : ZhiYeListState()
}
