/*
 * Represents one of three load states: loading, success with string-keyed lists of responses, or
 * error with a message.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.SpecialList2Response

sealed class SpecialListState {
    object Loading : SpecialListState()
    data class Success(val data: Map<String, List<SpecialList2Response>>) : SpecialListState()
    data class Error(val message: String) : SpecialListState()
}
