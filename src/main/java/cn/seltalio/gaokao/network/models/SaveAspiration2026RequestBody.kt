package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * specialIds has no default and must be passed; the String fields default to empty.
 */
data class SaveAspiration2026RequestBody(
    @field:b_2("aspirationId") val aspirationId: String = "",
    @field:b_2("name") val name: String = "",
    @field:b_2("specialIds") val specialIds: List<SaveAspiration2026SpecialItem>,
    @field:b_2("batchName") val batchName: String = ""
)
