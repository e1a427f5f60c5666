package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three lists are non-nullable, so readers need no null checks; an empty list is still a valid
 * value.
 */
data class detailJobFx(
    @b_2("salaryList")
    val salaryList: List<salaryList>,
    @b_2("enterList")
    val enterList: List<enterList>,
    @b_2("eduList")
    val eduList: List<eduList>
)
