/*
 * Stateless helpers used when showing filter history. One cuts a history list to at most three
 * slots depending on which entries have data. One keeps only recognised school labels from a
 * comma-separated string. One checks a category for the text 新疆.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

/**
 * 筛选历史公共工具：按 3 档优先级过滤 & 新疆隐藏科类判断
 */
object FilterHistoryUtil {

    /**
     * 按3档优先级过滤历史记录
     * @param prefs 历史记录列表
     * @param hasData 判断单条记录是否有有效数据
     * @return 最多3条：首条有数据则保留，否则以 null 占位；[1][2]有一个有数据就保留[1]，[2]有数据才保留[2]；仅2条时直接保留[1]
     */
    fun <T> filterHistoryItems(prefs: List<T>?, hasData: (T) -> Boolean): List<T?> {
        if (prefs.isNullOrEmpty()) return emptyList()
        val result = mutableListOf<T?>()
        // 首条：有数据则保留，否则以 null 占位
        result.add(if (hasData(prefs[0])) prefs[0] else null)
        // Only indices 0 to 2 are read. For example, hasData of [false, false, true] gives [null,
        // p1, p2], and [true, false, false] gives [p0]. With exactly two items, the second is kept
        // without calling hasData.
        if (prefs.size >= 3) {
            val second = hasData(prefs[1])
            val third = hasData(prefs[2])
            if (second || third) result.add(prefs[1])
            if (third) result.add(prefs[2])
        } else if (prefs.size >= 2) {
            result.add(prefs[1])
        }
        return result
    }

    /** 解析学校标签字符串，只保留需要展示的标签（985/211/双一流） */
    fun processSchoolLabel(labels: String?): List<String> {
        if (labels.isNullOrBlank()) return emptyList()
        val labelMap = setOf("985", "211", "双一流")
        // An input of "985, 211,x" yields ["985", "211"]. Matching is exact after trimming, and
        // input order and duplicates are kept.
        return labels.split(",").map { it.trim() }.filter { it in labelMap }
    }

    /** 判断是否因新疆而隐藏科类 */
    fun shouldHideSubject(category: String?): Boolean {
        // A null category yields false.
        return category?.contains("新疆", ignoreCase = false) == true
    }
}
