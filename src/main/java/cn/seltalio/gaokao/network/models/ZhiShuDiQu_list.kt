/*
 * Gson-bound province entry holding a count, a Double rate and an Int keyed rateStr.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class ZhiShuDiQu_list(
	@field:SerializedName("province") val province: String,
	@field:SerializedName("count") val count: Long,
	@field:SerializedName("rate") val rate: Double,
	@field:SerializedName("rateStr") val rateStr: Int
)
