/*
 * Immutable value grouping a version, an Int named necessary, a url and a remark.
 */
package cn.seltalio.gaokao

data class RedGaokaoConfig(
    val version: String,
    val necessary: Int,
    val url: String,
    val remark: String
)
