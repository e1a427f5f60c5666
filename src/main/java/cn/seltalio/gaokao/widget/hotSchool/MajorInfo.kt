/*
 * Holds one major's name and percent text for a card tag.
 */
package cn.seltalio.gaokao.widget.hotSchool

data class MajorInfo(val name: String, val percent: String)
