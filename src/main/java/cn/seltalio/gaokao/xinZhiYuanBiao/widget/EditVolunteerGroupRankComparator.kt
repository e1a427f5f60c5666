/*
 * Sorts EditVolunteerGroup values by descending rankValue, so rank 9 comes before rank 3.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import java.util.Comparator

internal class EditVolunteerGroupRankComparator : Comparator<EditVolunteerGroup> {
    override fun compare(p1: EditVolunteerGroup, p2: EditVolunteerGroup): Int {
        return compareValues(p2.rankValue, p1.rankValue)
    }
}
