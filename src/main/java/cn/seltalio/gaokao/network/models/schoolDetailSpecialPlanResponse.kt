/*
 * Wraps a list of schoolDetailSpecialPlan entries together with two integer totals read from the
 * same JSON object.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class schoolDetailSpecialPlanResponse (
    @SerializedName("list")
    val list :List<schoolDetailSpecialPlan>,

    @SerializedName("specialNum")
    val specialNum: Int,

    @SerializedName("enrollmentNum")
    val enrollmentNum: Int
)
