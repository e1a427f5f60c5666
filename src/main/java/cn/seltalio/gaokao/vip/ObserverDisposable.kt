/*
 * Removes the given observer from the owner's lifecycle when a Compose DisposableEffect is
 * disposed, ending the registration together with the effect.
 */
package cn.seltalio.gaokao.vip

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 观察者可释放对象
 */
class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
