/*
 * Turns an auth token change into a member-info request, and only when a usable token is present.
 */
package cn.seltalio.gaokao

import cn.seltalio.gaokao.woDe.InfoViewModel

/**
 * Null or empty token skips loading, so logged-out users trigger no request.
 */
internal fun loadMemberInfoOnTokenChange(token: String?, infoViewModel: InfoViewModel) {
    // token 不为空时加载会员信息
    if (!token.isNullOrEmpty()) {
        infoViewModel.loadMemberInfo(token)
    }
}
