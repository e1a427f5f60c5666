/*
 * Reads the current values of the first-login form's State holders, one plain getter per field. It
 * also passes the step after a successful save on to waitForProvinceAfterFirstLogin with the same
 * three arguments.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.State
import androidx.navigation.NavController

// 首次登录保存成绩时读取表单状态的当前值
fun readToken(token: State<String>): String = token.value
/**
 * Each reader returns the value held at the moment of the call. It is not a live link to later
 * changes.
 */
fun readScore(score: State<Int>): Int = score.value
fun readRankNum(rankNum: State<String>): String = rankNum.value
fun readSelectedProvince(selectProvince: State<String>): String = selectProvince.value
fun readFirstSubjectCode(firstSubjectCode: State<String>): String = firstSubjectCode.value
fun readSecondSubjectCode(secondSubjectCode: State<String>): String = secondSubjectCode.value
fun readScoreType(scoreType: State<String>): String = scoreType.value

/**
 * 保存成功后等会员信息带回省份，再进入首页
 */
suspend fun onLoginSuccess(infoViewModel: InfoViewModel, navController: NavController, token: State<String>) =
    waitForProvinceAfterFirstLogin(infoViewModel, navController, token)
