package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * The key given in each SerializedName annotation matches its property name; type and score are integers.
 */
data class sList(
	@field:SerializedName(value = "name")
	val name: String,
	@field:SerializedName(value = "type")
	val type: Int,
	@field:SerializedName(value = "score")
	val score: Int
)
