/*
 * Holds a title and content string, each defaulting to empty.
 */
package cn.seltalio.gaokao.AI

data class ActionLayer(
    val title: String = "",
    val content: String = ""
)
