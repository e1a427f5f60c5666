/*
 * Two thin adapters over the detail and simple major cards: each unwraps the row's special and
 * turns the string-taking school callback into the no-argument click the card takes, while
 * onMajorClick passes through unchanged.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

// The major rows of ZhiYuanBiaoDetailMajor in detail and simple mode: the readable cards wired as
// DetailModeItemContent / SimpleModeItemContent wire them (the school analysis gets the row's docId, the major analysis the
// special's id).

import androidx.compose.runtime.Composable
import cn.seltalio.gaokao.network.models.SchoolScore2026

@Composable
fun MajorItemCard(index: Int, schoolScore: SchoolScore2026, onSchoolClick: (String) -> Unit, onMajorClick: (String) -> Unit) {
    // A row without a special renders nothing at all.
    val special = schoolScore.special ?: return
    // A null docId reaches onSchoolClick as an empty string.
    DetailModeMajorCard(index, schoolScore, special, { onSchoolClick(schoolScore.docId ?: "") }, onMajorClick)
}

@Composable
fun SimpleMajorItemCard(index: Int, schoolScore: SchoolScore2026, onSchoolClick: (String) -> Unit, onMajorClick: (String) -> Unit) {
    val special = schoolScore.special ?: return
    SimpleModeMajorCard(index, schoolScore, special, { onSchoolClick(schoolScore.docId ?: "") }, onMajorClick)
}
