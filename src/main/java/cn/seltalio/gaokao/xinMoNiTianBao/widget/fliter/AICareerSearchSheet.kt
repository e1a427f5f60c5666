/*
 * Binds AISearchSheet to HomeManager.zhiYeSouSuo: a successful reply maps to its item names, a
 * null list to none, and an unsuccessful reply to an empty list.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.runtime.Composable
import cn.seltalio.gaokao.network.managers.HomeManager

/**
 * AI 帮选的职业搜索弹框：输入职业名搜索，多选后确定回传职业名列表
 */
@Composable
fun AICareerSearchSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit
) {
    AISearchSheet(visible, "选择职业", "请输入职业名称...", onDismiss, onConfirm) { query ->
        val result = HomeManager.zhiYeSouSuo(query)
        if (result.success) result.result.orEmpty().map { it.name } else emptyList()
    }
}
