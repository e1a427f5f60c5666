/*
 * Supplies a DisposableEffectResult whose dispose body is empty, so disposing runs no cleanup.
 */
package cn.seltalio.gaokao.School_detals

class SchoolMsgDisposable : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {

    }
}
