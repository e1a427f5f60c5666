/*
 * Request body for saving an aspiration, with each JSON key named explicitly.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only specialIds has no default, so callers must pass it; other fields fall back to empty
 * strings.
 */
data class SaveAspiration2026RequestBody(
    @field:SerializedName("aspirationId") val aspirationId: String = "",
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("specialIds") val specialIds: List<SaveAspiration2026SpecialItem>,
    @field:SerializedName("batchName") val batchName: String = ""
)
