/*
 * Removes the back-press callback from its dispatcher when the owning Compose effect is disposed.
 */
package cn.seltalio.gaokao

import androidx.compose.runtime.DisposableEffectResult

/**
 * 释放时移除返回键回调
 */
class DoubleBackToExitDisposable(
    private val callback: DoubleBackToExitCallback
) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
