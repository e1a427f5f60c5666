package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * list is declared non-null, so callers can iterate it without a null check.
 */
data class HotSchoolResponse(
    @b_2("list") val list: List<HotSchoolItem>
)
