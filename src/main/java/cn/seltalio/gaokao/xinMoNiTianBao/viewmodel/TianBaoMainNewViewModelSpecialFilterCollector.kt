/*
 * Forwards each emitted value downstream only when, read as a String, it is non-empty.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

// 只把非空字符串转发给下游的收集器
class TianBaoMainNewViewModelSpecialFilterCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<T>
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be Strings at runtime for this cast to succeed; empty ones are skipped, not
        // emitted.
        if ((value as String).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
