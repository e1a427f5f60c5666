package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Body of MemberManager.setLiveNameBatch: the batch the user now fills in, sent to
 * memberPreference/update under the preference's own key batchName.
 */
data class AddListRequest(
    @field:SerializedName("batchName")
    val liveNameBatch: String
)
