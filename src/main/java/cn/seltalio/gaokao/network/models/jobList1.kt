package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * salaryStr is text, so no numeric parsing happens when decoding.
 */
data class jobList1(
    @JsonFieldName("salaryStr") val salaryStr: String,
    @JsonFieldName("name") val name: String
)
