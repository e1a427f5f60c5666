/*
 * Pairs a success flag with a message string as one immutable value.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

data class RenameResult(
    val success: Boolean,
    val message: String
)
