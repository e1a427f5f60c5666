/*
 * Wraps an upstream Flow so that, on collection, each value passes through a collector that drops
 * empty strings before they reach the caller.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import kotlinx.coroutines.flow.Flow

// 过滤掉空字符串的 Flow
class TianBaoMainNewViewModelSpecialFilter<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        // Each collect call builds a fresh filtering collector around the caller's collector.
        upstream.collect(
            TianBaoMainNewViewModelSpecialFilterCollector(
                collector
            )
        )
    }
}
