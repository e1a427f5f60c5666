package cn.seltalio.gaokao.vip

import androidx.lifecycle.u_2
import androidx.lifecycle.w_2

import e0.I_2

/**
 * 观察者可释放对象
 */
class ObserverDisposable(
    private val lifecycleOwner: w_2,
    private val observer: u_2
) : I_2 {
    /**
     * Acts on the lifecycle of the owner captured at construction, passing the same observer
     * instance.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.c(observer)
    }
}
