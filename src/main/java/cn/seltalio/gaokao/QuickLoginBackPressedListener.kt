/*
 * Stops the login loading indicator when back closes the quick-login screen.
 */
package cn.seltalio.gaokao

/**
 * 一键登录回退监听器
 */
class QuickLoginBackPressedListener(
    private val onLoginLoading: ((Boolean) -> Unit)?
) : QuickLoginManager.OnBackPressedListener {
    override fun onBackPressed() {
        // 关闭一键登录界面时，停止loading
        onLoginLoading?.invoke(false)
    }
}
