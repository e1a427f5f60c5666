/*
 * Billing stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves.
 * It takes no payment and opens no cashier: payV2 answers unpaid, as when the user leaves the
 * cashier without paying (resultStatus 6001). Only a test may set the next answer, through
 * PayTask.setNextResultForTest; that answer is used once.
 */
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /** Pays the server-signed order string; blocks until the cashier closes. */
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> {
        // Returns at once and ignores both arguments, while Alipay's payV2 blocks as long as its
        // cashier is open.
        val status = nextResult ?: RESULT_UNPAID
        nextResult = null
        return mapOf(
            "resultStatus" to status,
            "result" to "",
            "memo" to if (status == RESULT_UNPAID) "用户中途取消" else ""
        )
    }

    companion object {
        private const val RESULT_UNPAID = "6001"

        @Volatile
        private var nextResult: String? = null

        /** For tests only: the resultStatus the next payV2 answers. */
        @JvmStatic
        fun setNextResultForTest(resultStatus: String) {
            nextResult = resultStatus
        }
    }
}
