/*
 * Immutable description of one home-page function entry: its id, label, icon colours and text,
 * optional icon image URL and AI badge flag.
 */
package cn.seltalio.gaokao.HomePage.widget

import androidx.compose.ui.graphics.Color

data class FunctionItem(
    val id: Int,
    val name: String,
    val iconBgColor: Color,
    val iconText: String,
    val iconTextColor: Color,
    val hasAiBadge: Boolean = false,
    val iconImageUrl: String? = null
)
