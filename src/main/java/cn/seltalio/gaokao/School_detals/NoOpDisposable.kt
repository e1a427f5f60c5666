/*
 * Effect result whose dispose does nothing, for effects without cleanup.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposable : DisposableEffectResult {
    override fun dispose() { /* noop */ }
}
