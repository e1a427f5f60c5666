/*
 * Wraps the Alipay SDK: a check for whether an Alipay client is usable, a table of status-code
 * descriptions, and a suspend pay call. pay runs the blocking payV2 on the IO dispatcher, packs
 * its result map into AlipayResult, and hands it to the callback on the Main dispatcher.
 * AlipayResult's flags test the same status codes that getPayStatusDescription describes.
 */
package cn.seltalio.gaokao.vip

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝支付管理器
 *
 * 调 alipaysdk-android payV2()
 *
 * 用法:
 * ```
 * AlipayManager.pay(activity, orderInfo) { result ->
 *     if (result.isSuccess) Toast("支付成功")
 * }
 * ```
 */
object AlipayManager {

    /**
     * 支付状态结果
     */
    data class AlipayResult(
        val resultStatus: String,
        val result: String,
        val memo: String
    ) {
        /** 支付成功 */
        val isSuccess: Boolean get() = resultStatus == "9000"
        /** 正在处理中 */
        val isProcessing: Boolean get() = resultStatus == "8000"
        /** 支付失败(含用户取消) */
        val isFailed: Boolean get() = resultStatus == "4000" || resultStatus == "5000" ||
                                      resultStatus == "6001" || resultStatus == "6002"
        /** 用户主动取消 */
        val isCanceled: Boolean get() = resultStatus == "6001"
    }

    /**
     * 检查支付宝客户端是否可用
     */
    fun isAlipayInstalled(context: Context): Boolean {
        return try {
            val packageManager = context.packageManager
            val alipayPackages = listOf(
                "com.eg.android.AlipayGphone",
                "com.alipay.mobile",
                "com.eg.android.AlipayGphoneRC",
                "hk.alipay.wallet"
            )
            // The first pass treats a package as present if getPackageInfo finds it. A
            // NameNotFoundException or any other exception moves on to the next name.
            for (packageName in alipayPackages) {
                try {
                    packageManager.getPackageInfo(packageName, 0)
                    return true
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                } catch (e: Exception) {
                }
            }
            // The second pass accepts a package only if the package manager returns a launch
            // intent for it.
            for (packageName in alipayPackages) {
                try {
                    if (packageManager.getLaunchIntentForPackage(packageName) != null) {
                        return true
                    }
                } catch (e: Exception) {
                }
            }
            // 最后尝试能否创建 PayTask(仅当 context 为 Activity 时)
            try {
                // A context that is not an Activity ends the check with false, because PayTask is
                // built from an Activity.
                val activity = context as? Activity ?: return false
                PayTask(activity)
                // This returns true whenever PayTask construction does not throw, even if no
                // listed package was found.
                true
            } catch (e: Exception) {
                false
            }
        } catch (e: Exception) {
            // Any exception not caught by the inner handlers yields false.
            false
        }
    }

    /**
     * 支付宝支付状态码说明
     */
    fun getPayStatusDescription(resultStatus: String): String = when (resultStatus) {
        "9000" -> "支付成功"
        "8000" -> "支付处理中"
        "4000" -> "支付失败"
        "5000" -> "重复请求"
        "6001" -> "用户取消支付"
        "6002" -> "网络连接出错"
        "6004" -> "支付结果未知"
        else -> "支付异常"
    }

    /**
     * 调起支付宝支付 (挂起调用)
     *
     * @param activity 当前 Activity
     * @param orderInfo 订单签名串
     * @param onResult 支付结果回调(主线程)
     */
    suspend fun pay(
        activity: Activity,
        orderInfo: String,
        onResult: (AlipayResult) -> Unit
    ) {
        try {
            val result = withContext(Dispatchers.IO) {
                val payTask = PayTask(activity)
                val map = payTask.payV2(orderInfo, true)
                // Missing keys become empty strings. Then every flag is false and
                // getPayStatusDescription returns "支付异常".
                AlipayResult(
                    resultStatus = map["resultStatus"] ?: "",
                    result = map["result"] ?: "",
                    memo = map["memo"] ?: ""
                )
            }
            // The callback is always invoked on the main thread, whether payment succeeded or
            // failed.
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // The synthetic status "9999" matches no flag and falls into the else branch of
                // getPayStatusDescription. The memo carries the exception message.
                onResult(AlipayResult("9999", "", "支付异常: ${e.message}"))
            }
        }
    }

    private const val TAG = "AlipayManager"
}
