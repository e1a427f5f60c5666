package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any of these keys may be null.
 */
data class saveRedNewBody(
    @b_2(
        "batchNo"
    )
    val batchNo: String?,
    @b_2(
        "specialId"
    )
    val specialId: String?,
    @b_2(
        "id"
    )
    val id: String?,
    @b_2(
        "name"
    )
    val name: String?
)
