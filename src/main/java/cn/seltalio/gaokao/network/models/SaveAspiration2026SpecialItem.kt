package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Item sent when saving a choice; acceptAdjustment defaults to 1 when omitted.
 */
data class SaveAspiration2026SpecialItem(
    @b_2("specialId")
    val specialId: String,  // 专业ID
    @b_2("acceptAdjustment")
    val acceptAdjustment: Int = 1,  // 是否接受调剂
)
