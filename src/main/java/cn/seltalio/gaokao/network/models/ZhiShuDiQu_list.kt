package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other models, every field is non-null, so each value must be present.
 */
data class ZhiShuDiQu_list(
	@field:b_2("province") val province: String,
	@field:b_2("count") val count: Long,
	@field:b_2("rate") val rate: Double,
	@field:b_2("rateStr") val rateStr: Int
)
