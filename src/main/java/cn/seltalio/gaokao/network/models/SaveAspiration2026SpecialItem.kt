/*
 * Gson-mapped entry pairing a specialId with an acceptAdjustment flag, which Kotlin construction
 * defaults to 1.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SaveAspiration2026SpecialItem(
    @SerializedName("specialId")
    val specialId: String,  // 专业ID
    @SerializedName("acceptAdjustment")
    val acceptAdjustment: Int = 1,  // 是否接受调剂
)
