/*
 * Binds a remove callback to one career name. Invoking it passes that name to onRemoveCareer.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

/** 点击删除图标时移除该职业 */
internal class SelectedCareerRemoveAction(
    private val onRemoveCareer: (String) -> Unit,
    private val career: String
) : () -> Unit {
    override fun invoke() {
        onRemoveCareer(career)
    }
}
