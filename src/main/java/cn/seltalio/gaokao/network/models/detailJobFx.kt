/*
 * Gson model that groups three nested lists under the keys salaryList, enterList and eduList, each
 * list mapped to its own model type.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class detailJobFx(
    @SerializedName("salaryList")
    val salaryList: List<salaryList>,
    @SerializedName("enterList")
    val enterList: List<enterList>,
    @SerializedName("eduList")
    val eduList: List<eduList>
)
