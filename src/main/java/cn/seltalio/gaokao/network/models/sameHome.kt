/*
 * Gson-mapped model pairing a province name, an integer score and a subject with three
 * sameHomeItem entries (school, special and province), each of which carries a rate, a name and an
 * id.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class sameHome(
    @SerializedName(
        "provinceName"
    )
    val provinceName: String,
    @SerializedName(
        "score"
    )
    val score: Int,
    @SerializedName(
        "subject"
    )
    val subject: String,
    @SerializedName(
        "school"
    )
    val school: sameHomeItem,
    @SerializedName(
        "special"
    )
    val special: sameHomeItem,
    @SerializedName(
        "province"
    )
    val province: sameHomeItem
)
