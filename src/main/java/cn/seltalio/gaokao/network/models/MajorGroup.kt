/*
 * Holds one major group as Gson reads it from JSON, tied to its parent group through parentId.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MajorGroup(
    @SerializedName("gtId")     val gtId: String,
    @SerializedName("name")     val name: String,
    @SerializedName("parentId") val parentId: Int,
    @SerializedName("count")    val count: Int? = null
)
