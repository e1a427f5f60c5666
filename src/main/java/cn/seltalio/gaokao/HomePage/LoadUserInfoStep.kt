/*
 * Forwards the token to loadIndexForLoggedIn; nothing else happens here.
 */
package cn.seltalio.gaokao.HomePage

private suspend fun HomePageNewViewModel.loadUserInfoStep(token: String) {
    loadIndexForLoggedIn(token)
}
