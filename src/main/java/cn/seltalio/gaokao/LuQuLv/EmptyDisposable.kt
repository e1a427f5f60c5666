/*
 * A DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package cn.seltalio.gaokao.LuQuLv

import androidx.compose.runtime.DisposableEffectResult

// 用于空实现的 DisposableEffectResult
private class EmptyDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
