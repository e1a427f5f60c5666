/*
 * Asks the member view model to load member info for the given token, and does nothing when the
 * token is null or empty.
 */
package cn.seltalio.gaokao

import cn.seltalio.gaokao.woDe.InfoViewModel

/**
 * Same rule as the sibling loader: only a non-empty token loads member info.
 */
internal fun reloadMemberInfoOnHomeReturn(token: String?, infoViewModel: InfoViewModel) {
    // token 不为空时加载会员信息
    if (!token.isNullOrEmpty()) {
        infoViewModel.loadMemberInfo(token)
    }
}
