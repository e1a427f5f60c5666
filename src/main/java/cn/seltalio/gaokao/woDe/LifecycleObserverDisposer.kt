/*
 * Returned from a Compose DisposableEffect, it detaches the observer from the owner's lifecycle
 * when the effect is disposed.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期观察者清理器
 *
 * 管理生命周期观察者的生命周期，确保在适当的时候移除观察者
 *
 * @param lifecycleOwner 生命周期所有者
 * @param observer 生命周期观察者
 */
class LifecycleObserverDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Without this removal the lifecycle would keep holding the observer after the effect
        // ends.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
