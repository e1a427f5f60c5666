/*
 * Gson-mapped model of four nullable strings (batchNo, specialId, id and name), each serialized
 * under the key of the same name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class saveRedNewBody(
    @SerializedName(
        "batchNo"
    )
    val batchNo: String?,
    @SerializedName(
        "specialId"
    )
    val specialId: String?,
    @SerializedName(
        "id"
    )
    val id: String?,
    @SerializedName(
        "name"
    )
    val name: String?
)
