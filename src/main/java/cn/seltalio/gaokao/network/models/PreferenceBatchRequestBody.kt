package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Body that saves the batch preference: only the batch name.
 */
data class PreferenceBatchRequestBody(
    @field:SerializedName("batchName")
    val batchName: String
)
