package cn.seltalio.gaokao.ZhiShu

import cn.seltalio.gaokao.network.models.ZhiShuGaoKao_response

/**
 * 高考缓存
 */
data class GaoKaoCache (
    val data: ZhiShuGaoKao_response? = null
)
