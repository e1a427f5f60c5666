/*
 * Runs receiveMessage and displayMessage concurrently and returns only after both finish; because
 * they share one coroutineScope, a failure in either cancels the other.
 */
package cn.seltalio.gaokao.AI

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun AIViewModel.sendMessage(token: String, message: String, startTime: Ref.LongRef) = coroutineScope {
    // 接收与显示并行进行，等待两者结束
    val receiveJob = launch {
        receiveMessage(token, message)
    }
    val displayJob = launch {
        displayMessage(startTime)
    }
    receiveJob.join()
    displayJob.join()
}
