package cn.seltalio.gaokao.AI.widget.AIPrefer

import cn.seltalio.gaokao.network.models.zhiYe

/**
 * 可搜索的岗位数据类，包含对岗位信息的扩展
 */
data class SearchableZhiYe(
    val zhiYe: zhiYe,
    val categoryName: String,
    val displayName: String = zhiYe.name,
    val path: String = "$categoryName-${zhiYe.name}"
)
