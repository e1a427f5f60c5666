package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * rankScore is kept as a String, so numeric comparison needs explicit parsing first.
 */
data class SubjectItem(
    @b_2("name") val name: String,
    @b_2("rankScore") val rankScore: String
)
