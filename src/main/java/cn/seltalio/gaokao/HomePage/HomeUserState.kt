/*
 * Three home-screen user states: not logged in, logged in without score, complete info.
 */
package cn.seltalio.gaokao.HomePage

sealed class HomeUserState {
    object NotLoggedIn : HomeUserState()        // 未登录
    object LoggedInNoScore : HomeUserState()    // 已登录，但没录入分数
    object LoggedInWithCompleteInfo : HomeUserState()  // 已登录，并且信息完整录入
}
