package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * 一对一基本信息
 */
data class OneToOneInfoData(
    @SerializedName("resPrice")
    val resPrice: Int?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("dateTime")
    val dateTime: String?
)
