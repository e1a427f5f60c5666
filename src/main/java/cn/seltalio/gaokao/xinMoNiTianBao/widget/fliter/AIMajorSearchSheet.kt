/*
 * Binds AISearchSheet to SpecialManager.getSpecialSearch with a fixed "1" argument. Null names are
 * dropped, duplicates are removed keeping first-seen order, and an unsuccessful reply gives an
 * empty list.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.runtime.Composable
import cn.seltalio.gaokao.network.managers.SpecialManager

/**
 * AI 帮选的专业搜索弹框：输入专业名搜索（本科普通批次的专业库），多选后确定回传专业名列表
 */
@Composable
fun AIMajorSearchSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit
) {
    AISearchSheet(visible, "选择专业", "请输入专业名称...", onDismiss, onConfirm) { query ->
        val result = SpecialManager.getSpecialSearch(query, "1")
        if (result.success) result.result.orEmpty().mapNotNull { it.name }.distinct() else emptyList()
    }
}
