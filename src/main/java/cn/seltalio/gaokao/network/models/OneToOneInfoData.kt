package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * 一对一基本信息
 */
data class OneToOneInfoData(
    @b_2("resPrice")
    val resPrice: Int?,
    @b_2("price")
    val price: Int?,
    @b_2("endDate")
    val endDate: String?,
    @b_2("name")
    val name: String?,
    @b_2("dateTime")
    val dateTime: String?
)
