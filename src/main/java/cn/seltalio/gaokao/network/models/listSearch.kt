package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field is read from the JSON key given in its b_2 annotation, so renaming a property does
 * not change the wire name.
 */
data class listSearch(

    @field:b_2("name")
    val name: String,

    @field:b_2("code")
    val code: String,

    @field:b_2("parentName")
    val parentName: String
)
