/*
 * Pairs a list of priority items with a list of action layers, and both lists default to empty.
 */
package cn.seltalio.gaokao.AI

data class PriorityActionData(
    val priorityItems: List<PriorityItem> = emptyList(),
    val actionLayers: List<ActionLayer> = emptyList()
)
