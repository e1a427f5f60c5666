package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The key given in each b_2 annotation matches its property name; type and score are integers.
 */
data class sList(
	@field:b_2(value = "name")
	val name: String,
	@field:b_2(value = "type")
	val type: Int,
	@field:b_2(value = "score")
	val score: Int
)
