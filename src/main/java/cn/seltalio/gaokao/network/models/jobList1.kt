/*
 * Gson model pairing a name with its salary, kept as text.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class jobList1(
    @SerializedName("salaryStr") val salaryStr: String,
    @SerializedName("name") val name: String
)
