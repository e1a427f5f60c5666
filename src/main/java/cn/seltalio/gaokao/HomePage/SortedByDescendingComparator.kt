/*
 * Orders scoreRankRequest items by score from highest to lowest by comparing b's score with a's;
 * any other element type fails the cast when compared.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.models.scoreRankRequest
import kotlin.comparisons.compareValues

/**
 * 按分数降序排序的比较器
 */
class SortedByDescendingComparator<T> : Comparator<T> {
    // 降序排序比较方法
    @Override
    override fun compare(a: T, b: T): Int {
        val scoreB = (b as scoreRankRequest).score
        val scoreA = (a as scoreRankRequest).score
        return compareValues(scoreB, scoreA)
    }
}
