package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Price is a Double but resPrice an Int; endDate stays an unparsed string.
 */
data class vip_list(
    @b_2("id")val id: String,
    @b_2("name")val name: String,
    @b_2("label")val label: String,
    @b_2("gaokaoName")val gaokaoName: String,
    @b_2("price")val price: Double,
    @b_2("resPrice")val resPrice: Int,
    @b_2("endDate")val endDate: String
)
