package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is non-null, but size may be absent from the response.
 */
data class matchSpecialResponse(
    @b_2("size")
    val size: Int?,
    @b_2("list")
    val list: List<matchSpecialList>
)
