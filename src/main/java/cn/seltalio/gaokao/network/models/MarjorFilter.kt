/*
 * Gson fills both nullable fields; yearMajorsMap keys stay strings, mapped to integer lists.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MarjorFilter (
    @SerializedName("yearMajorsMap")
    val yearMajorsMap: Map<String, List<Int>>?,
    @SerializedName("yearList")
    val yearList: List<Int>?
)
