/*
 * Creates a member-card order for the plan at index num in vipList, then launches WeChat Pay or
 * Alipay depending on selectPay. The created order is stored in createMemberCardOrderResult. Every
 * branch that cannot launch a payment calls setChecking(false) so the checking state is released.
 */
package cn.seltalio.gaokao.vip

import android.app.Activity
import android.content.Context
import android.widget.Toast

import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.network.models.vip_list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.jvm.internal.Ref

/**
 * 创建订单并启动支付流程
 */
suspend fun createAndLaunchPayment(
    viewModel: VipViewModel,
    num: Ref.IntRef,
    context: Context,
    selectPay: MutableState<Int>,
    vipList: State<List<vip_list>>,
    createMemberCardOrderResult: MutableState<createMemberCardOrder?>
){
    // A value of 0 selects WeChat Pay; any other value, such as 1, selects Alipay.
    val paymentType = if (selectPay.value == 0) "wxpay" else "alipay"
    // num.element indexes vipList directly, so it must be within the list's bounds.
    val orderResult = viewModel.createOrder(
        memberCardId = vipList.value[num.element].id,
        payType = paymentType
    )
    if (orderResult.code == 200) {
        // A code of 200 with a null result is treated as missing pay parameters in the else branch
        // below.
        createMemberCardOrderResult.value = orderResult.result as createMemberCardOrder?
        if(createMemberCardOrderResult.value != null){
            if (selectPay.value == 0) {
                // 微信支付
                val wxPayResult = viewModel.sendWeChatPayRequest(createMemberCardOrderResult.value!!)
                // Only an explicit false releases the checking state; a successful request leaves
                // it set.
                if (wxPayResult == false) {
                    viewModel.setChecking(false)
                }
            } else {
                val orderString = createMemberCardOrderResult.value!!.responseBody
                if(orderString.isNotEmpty()){
                    if (viewModel.checkAlipayAvailable(context)) {
                        // The context is cast to Activity, so this call needs an Activity context.
                        viewModel.startAlipayPay(context as Activity, orderString)
                    } else {
                        viewModel.setChecking(false)
                    }
                } else {
                    viewModel.setChecking(false)
                }
            }
        }else{
            Toast.makeText(context,"支付参数获取失败", Toast.LENGTH_SHORT).show()
            viewModel.setChecking(false)
        }
    } else {
        viewModel.setChecking(false)
        Toast.makeText(context,"支付失败,请联系客服处理", Toast.LENGTH_SHORT).show()
    }
}
