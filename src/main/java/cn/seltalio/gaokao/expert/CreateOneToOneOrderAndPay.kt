/*
 * Creates a one-to-one service order through ExpertViewModel from the name, phone and province
 * held in Compose state, then starts payment for it. selectPay is read twice: once to build the
 * pay type string (0 gives "wxpay", any other value gives "alipay") and again to pick the payment
 * branch. On a 200 response the order result is written to createOrderResult before payment
 * starts. Failure paths reset the view model's checking flag with setChecking(false), and a
 * non-200 response also shows a Toast.
 */
package cn.seltalio.gaokao.expert

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.createMemberCardOrder

/**
 * 创建一对一服务订单并发起支付流程
 * 
 * 业务流程说明：
 * 1. 调用创建订单API → 2. 处理支付流程：
 *    - 微信支付：打开微信支付页面
 *    - 支付宝支付：启动支付宝SDK进行支付
 *
 * @param viewModel 专家模块的ViewModel，处理业务逻辑和API调用
 * @param context 上下文，用于显示Toast提示信息及发起支付宝支付
 * @param selectPay 选择的支付方式（0为微信支付，其他为支付宝支付）
 */
suspend fun createOneToOneOrderAndPay(
    viewModel: ExpertViewModel,
    context: Context,
    selectPay: MutableIntState,
    nameText: MutableState<String>,
    phoneText: MutableState<String>,
    provinceText: MutableState<String>,
    createOrderResult: MutableState<createMemberCardOrder?>
) {
    // 将支付方式转换为API参数字符串
    val payType = if (selectPay.intValue == 0) "wxpay" else "alipay"

    // 1. 调用创建一对一服务订单API
    val orderResult = viewModel.createOneToOneOrder(
        name = nameText.value,
        phone = phoneText.value,
        province = provinceText.value,
        payType = payType
    )
    // 2. API调用成功后开始支付流程
    if (orderResult.code == 200) {
        // The order is written to the caller's state before any payment step. If the result is
        // null, the let block is skipped, no payment starts and the checking flag is left as it
        // is.
        createOrderResult.value = orderResult.result
        val createOrder = createOrderResult.value
        createOrder?.let { order ->
            if (selectPay.intValue == 0) {
                val wechatPayRequest = viewModel.sendWeChatPayRequest(order)
                // 调起微信app
                if (!wechatPayRequest) {
                    // Only a false return from sendWeChatPayRequest resets the flag. On true,
                    // nothing more happens here.
                    viewModel.setChecking(false)
                }
            } else {
                // 检查订单响应体并确认支付宝可用
                if (order.responseBody.isNotEmpty()) {
                    val alipayCheck = viewModel.checkAlipayAvailable(context)
                    if (alipayCheck) {
                        // If the context is not a ComponentActivity, the safe cast gives null and
                        // no Alipay payment starts. The checking flag is also not reset on this
                        // path.
                        val activity = context as? ComponentActivity
                        activity?.let { act ->
                            viewModel.startAlipayPay(act, order.responseBody)
                        }
                    } else {
                        // 支付宝不可用，重置创建订单状态
                        viewModel.setChecking(false)
                    }
                } else {
                    // 订单响应体为空，重置创建订单状态
                    viewModel.setChecking(false)
                }
            }
        }
    } else {
        // API调用失败，重置创建订单状态并显示错误信息
        viewModel.setChecking(false)
        // Falls back to a fixed message when the response message is null.
        Toast.makeText(context, orderResult.message ?: "创建订单失败", Toast.LENGTH_SHORT).show()
    }
}
