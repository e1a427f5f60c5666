package cn.seltalio.gaokao.ZhiShu

import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_response

/**
 * 院校缓存容器
 */
data class YuanXiaoCache(
    val data: zhiShuYuanXiao_response? = null,
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val isRiZhiShu: Boolean = true
)
