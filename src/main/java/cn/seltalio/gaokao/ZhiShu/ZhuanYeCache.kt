package cn.seltalio.gaokao.ZhiShu

import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_response

/**
 * 专业缓存容器
 */
data class ZhuanYeCache(
    val data: zhiShuZhuanYe_response? = null,
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val isRiZhiShu: Boolean = true
)
