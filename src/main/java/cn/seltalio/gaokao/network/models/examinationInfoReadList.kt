/*
 * Gson model bundling a list of DownloadFileItem entries with provinceName and a dateTime string.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class examinationInfoReadList (
    @SerializedName("list")
    val list: List<DownloadFileItem>,

    @SerializedName("provinceName")
    val provinceName: String,

    @SerializedName("dateTime")
    val dateTime: String,
)
