/*
 * Collects the actions of the membership purchase page as small functions that flip Compose state
 * holders or navigate to a named route. Dialog visibility, agreement ticking, the selected card
 * index and the payment method all live in state objects passed in by the caller, so these
 * functions keep no state of their own. Leaving the page, by back or after a successful payment,
 * marks a refresh in AuthRepository before navigating back. The JvmName annotation names the Java
 * class for these top-level functions Vip_pageKt.
 */
@file:JvmName("Vip_pageKt")

package cn.seltalio.gaokao.vip

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.HomePage.wxKeFu
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.network.models.vip_list
import cn.seltalio.gaokao.utils.WeChatPayResultEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun openNoticeDialog(noticeDialogVisible: MutableState<Boolean>) {
    noticeDialogVisible.value = true
}

private fun openBenefitsPage(navController: NavController) {
    // Routes are plain strings and must match names registered in the navigation graph;
    // NavController throws when asked for an unknown route.
    navController.navigate("QuanYiJieShao")
}

private fun selectVipItem(index: Int, selectedIndex: MutableIntState) {
    selectedIndex.intValue = index
}

private fun openPayDialog(payDialogVisible: MutableState<Boolean>) {
    payDialogVisible.value = true
}

private fun toggleAgreementByCheckbox(agreed: MutableState<Boolean>) {
    agreed.value = !agreed.value
}

/**
 * The checkbox and its label invert the same flag, so a tap on either toggles agreement.
 */
private fun toggleAgreementByLabel(agreed: MutableState<Boolean>) {
    agreed.value = !agreed.value
}

private fun openServiceAgreement(navController: NavController) {
    navController.navigate("FuWuXieYi")
}

private fun openOrders(navController: NavController) {
    navController.navigate("DingDan")
}

private fun contactCustomerService(context: Context) {
    wxKeFu(context)
}

private fun openVipHelpCenter(navController: NavController) {
    navController.navigate("VipBangZhongXin")
}

/**
 * Marking a refresh before going back lets the previous page reload membership state.
 */
private fun leaveVipPage(context: Context, navController: NavController) {
    AuthRepository(context).setNeedRefreshAfterVip()
    // A context that is not a ComponentActivity is passed on as null.
    navController.backToLastPage(context as? ComponentActivity)
}

/**
 * This sets the same flag as openPayDialog, so both open the same dialog.
 */
private fun requestPayDialog(payDialogVisible: MutableState<Boolean>) {
    payDialogVisible.value = true
}

/**
 * The dialog is closed and confirmation is recorded together, so confirmation is always true after
 * this path closes the dialog; acceptNotice behaves the same way.
 */
private fun confirmNotice(noticeDialogVisible: MutableState<Boolean>, noticeConfirmed: MutableState<Boolean>) {
    noticeDialogVisible.value = false
    noticeConfirmed.value = true
}

private fun acceptNotice(noticeDialogVisible: MutableState<Boolean>, noticeConfirmed: MutableState<Boolean>) {
    noticeDialogVisible.value = false
    noticeConfirmed.value = true
}

private fun dismissPayDialog(payDialogVisible: MutableState<Boolean>) {
    payDialogVisible.value = false
}

private fun closePayDialog(payDialogVisible: MutableState<Boolean>) {
    payDialogVisible.value = false
}

// Payment method 0 is WeChat Pay
private fun selectWeChatPay(payMethod: MutableState<Int>) {
    payMethod.value = 0
}

/**
 * Method 1 is the only value other than WeChat Pay set here.
 */
private fun selectAlternativePay(payMethod: MutableState<Int>) {
    payMethod.value = 1
}

private fun finishAfterPaySuccess(model: VipViewModel, context: Context, navController: NavController) {
    // The success flag is reset before leaving so it does not fire again when this page is shown
    // next.
    model.resetPaySuccess()
    AuthRepository(context).setNeedRefreshAfterVip()
    navController.backToLastPage(context as? ComponentActivity)
}

/**
 * The view model decides the outcome from the response's errCode alone; the event's success flag
 * and message are not read here.
 */
internal fun processWeChatPayResult(model: VipViewModel, event: WeChatPayResultEvent) {
    val errCode = event.resp.errCode
    model.processWeChatPayResult(event.resp.errCode)
}

internal fun floorMod(value: Int, divisor: Int): Int {
    // Adding the divisor brings a negative remainder back into range, giving a result from 0 to
    // divisor - 1; for example floorMod(-1, 3) gives (-1 + 3) % 3 = 2. A divisor of zero throws
    // ArithmeticException.
    return (value % divisor + divisor) % divisor
}
