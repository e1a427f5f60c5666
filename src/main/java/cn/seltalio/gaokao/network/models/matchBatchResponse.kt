package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both score and isFlag are non-nullable, so each response must carry them.
 */
data class matchBatchResponse(
    @b_2("name")
    val name:String,
    @b_2("score")
    val score:Int,
    @b_2("isFlag")
    val isFlag:Boolean
)
