package cn.seltalio.gaokao.ZhiShu

import cn.seltalio.gaokao.network.models.zhiShuXinChou_response

/**
 * XinChou 分页数据缓存
 */

data class XinChouCache(
    val data: zhiShuXinChou_response? = null,
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val isRiZhiShu: Boolean = true // 当前是否为日指数
)
