/*
 * Holds one brochure entry's id, title, type label and date-time as plain strings.
 */
package cn.seltalio.gaokao.HomePage.widget.favorites

data class AdmissionBrochure(
    val id: String,
    val title: String,
    val type: String, // e.g., "招生简章"
    val dateTime: String // e.g., "2026-02-28 18:00"
)
