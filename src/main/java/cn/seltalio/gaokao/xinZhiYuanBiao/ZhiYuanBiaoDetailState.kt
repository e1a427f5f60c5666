/*
 * Exactly one of three cases holds at a time: Loading with no data, Success with the fetched
 * result, or Error with a message.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import cn.seltalio.gaokao.network.models.AspirationDetail2026Result

/**
 * 志愿表详情页状态。
 */
sealed class ZhiYuanBiaoDetailState {
    object Loading : ZhiYuanBiaoDetailState()
    data class Success(val data: AspirationDetail2026Result) : ZhiYuanBiaoDetailState()
    data class Error(val message: String) : ZhiYuanBiaoDetailState()
}
