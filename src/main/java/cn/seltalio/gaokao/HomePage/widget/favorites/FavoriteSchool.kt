/*
 * Holds a saved school's id, display name and logo URL string.
 */
package cn.seltalio.gaokao.HomePage.widget.favorites

data class FavoriteSchool(
    val id: String,
    val name: String,
    val logoUrl: String
)
