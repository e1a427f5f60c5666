package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Maps the JSON keys "name" and "num"; num is a non-null Int, unlike the string counts in sibling
 * models.
 */
data class eduList(
    @b_2("name") val name: String,
    @b_2("num") val num: Int
)
