/*
 * Sorts EditVolunteerItem values by descending rankValue, so rank 9 comes before rank 3.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import java.util.Comparator

internal class EditVolunteerItemRankComparator : Comparator<EditVolunteerItem> {
    override fun compare(p1: EditVolunteerItem, p2: EditVolunteerItem): Int {
        return compareValues(p2.rankValue, p1.rankValue)
    }
}
