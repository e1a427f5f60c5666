/*
 * Shows the membership service agreement through AgreementPage, whose title must match an HTML
 * file name under agreement.
 */
package cn.seltalio.gaokao.vip

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cn.seltalio.gaokao.woDe.AgreementPage

/**
 * 会员服务协议
 */
@Composable
fun FuWuXieYi(navController: NavController) {
    AgreementPage(navController, "会员服务协议")
}
