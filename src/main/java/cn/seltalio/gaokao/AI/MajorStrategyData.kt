/*
 * Wraps one description string, empty by default, so the no-argument constructor works.
 */
package cn.seltalio.gaokao.AI

data class MajorStrategyData(
    val description: String = ""
)
