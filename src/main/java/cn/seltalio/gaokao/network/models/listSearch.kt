package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each field is read from the JSON key given in its SerializedName annotation, so renaming a property does
 * not change the wire name.
 */
data class listSearch(

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("code")
    val code: String,

    @field:SerializedName("parentName")
    val parentName: String
)
