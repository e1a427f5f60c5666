/*
 * Gson model holding entries of type list together with the integer count sent beside them.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class detailSchool(
    @SerializedName("list")
    val list: List<list>,
    @SerializedName("count")
    val count: Int
)
