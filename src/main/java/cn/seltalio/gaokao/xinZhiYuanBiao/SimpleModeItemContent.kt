/*
 * Draws one lazy-list row as a SimpleModeMajorCard. It casts the item to SchoolScore2026 and
 * passes its one-based position, the score and its special. Clicks go to the callbacks given at
 * construction.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeMajorCard

class SimpleModeItemContent(private val items: List<Any>, private val onSchoolAnalysisClick: (String) -> Unit, private val onMajorAnalysisClick: (String) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at this index is not a SchoolScore2026.
        val score = items[index] as SchoolScore2026
        // Rows whose special is null throw here instead of rendering.
        val special = score.special!!
        SimpleModeMajorCard(
            index + 1,
            score,
            special,
            {
                // A null docId is passed on as an empty string.
                onSchoolAnalysisClick(score.docId ?: "")
            },
            { specialId: String ->
                onMajorAnalysisClick(specialId)
            }
        )
    }
}
