/*
 * Three states for loading batch counts: a Loading singleton, Success carrying the returned list,
 * or Error with a message. Because the class is sealed, a when over it can be exhaustive.
 */
package cn.seltalio.gaokao

import cn.seltalio.gaokao.network.models.provinceBatchCountResponse

/**
 * 批次计数状态
 */
sealed class BatchCountState {
    object Loading : BatchCountState()
    data class Success(val data: List<provinceBatchCountResponse>) : BatchCountState()
    data class Error(val message: String) : BatchCountState()
}
