/*
 * Pairs a list of HotSchoolItem values with province, score and subject strings, each defaulting
 * to empty.
 */
package cn.seltalio.gaokao.HomePage.hotSchool

import cn.seltalio.gaokao.network.models.HotSchoolItem

/**
 * As a data class, equality and copy() cover all four properties.
 */
data class HotSchoolCache(
    val data: List<HotSchoolItem> = emptyList(),
    val province: String = "",
    val score: String = "",
    val subject: String = ""
)
