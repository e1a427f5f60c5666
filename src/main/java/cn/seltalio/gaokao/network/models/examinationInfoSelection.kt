/*
 * Gson model whose year key holds a list of strings.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class examinationInfoSelection(
    @SerializedName("year")
    val year: List<String>
)
