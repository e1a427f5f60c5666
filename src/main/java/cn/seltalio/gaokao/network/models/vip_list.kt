/*
 * Maps one JSON entry with an id, names, a label, two prices and an end date onto fields through
 * Gson.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * price is a Double while resPrice is an Int, and endDate stays an unparsed String.
 */
data class vip_list(
    @SerializedName("id")val id: String,
    @SerializedName("name")val name: String,
    @SerializedName("label")val label: String,
    @SerializedName("gaokaoName")val gaokaoName: String,
    @SerializedName("price")val price: Double,
    @SerializedName("resPrice")val resPrice: Int,
    @SerializedName("endDate")val endDate: String
)
