/*
 * Invoking passes the special string captured at construction to onRemoveSpecial, so callers need
 * no arguments.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

// 从已选列表中删除专业
internal class SelectedSpecialRemoveAction(
    private val onRemoveSpecial: (String) -> Unit,
    private val special: String
) : () -> Unit {
    override fun invoke() {
        onRemoveSpecial.invoke(special)
    }
}
