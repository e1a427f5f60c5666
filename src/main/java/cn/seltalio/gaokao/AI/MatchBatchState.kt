/*
 * Models a match-index request as loading, success carrying the result, or an error message.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.MatchIndexResult

sealed class MatchBatchState {
    object Loading : MatchBatchState()
    data class Success(val data: MatchIndexResult) : MatchBatchState()
    data class Error(val message: String) : MatchBatchState()
}
