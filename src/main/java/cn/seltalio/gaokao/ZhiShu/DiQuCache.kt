package cn.seltalio.gaokao.ZhiShu

import cn.seltalio.gaokao.network.models.ZhiShuDiQu_list

/**
 * 地区缓存
 */
data class DiQuCache  (
    val data:List<ZhiShuDiQu_list>? = null,
    val selectProvince:String = "北京"
)
