/*
 * Holds the three list load states: loading, the loaded records, or a failure message.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import cn.seltalio.gaokao.network.models.AspirationList2026Response

sealed class ZhiYuanBiaoListState {
    /**
     * A single object, because loading carries no data.
     */
    object Loading : ZhiYuanBiaoListState()
    data class Success(val data: List<AspirationList2026Response>) : ZhiYuanBiaoListState()
    data class Error(val message: String) : ZhiYuanBiaoListState()
}
