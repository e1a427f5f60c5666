package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Flag is a String, not a boolean, so callers should compare it as text.
 */
data class GaokaoProgress(
    @b_2("title")
    val title: String,
    @b_2("remark")
    val remark: String,
    @b_2("flag")
    val flag: String
)
