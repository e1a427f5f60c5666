/*
 * Groups four config values in an immutable data class with value equality.
 */
package cn.seltalio.gaokao.HomePage

data class RedGaokaoConfig(
    val version: String,
    val necessary: Int,
    val url: String,
    val remark: String
)
