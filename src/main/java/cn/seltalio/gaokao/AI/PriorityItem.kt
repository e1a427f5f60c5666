/*
 * Holds one titled text entry, and both the title and content default to empty strings.
 */
package cn.seltalio.gaokao.AI

data class PriorityItem(
    val title: String = "",
    val content: String = ""
)
