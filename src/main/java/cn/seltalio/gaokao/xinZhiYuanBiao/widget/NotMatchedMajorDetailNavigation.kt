/*
 * Packages the major-detail navigation as a no-argument callback.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem

/**
 * 专业详情跳转（Item）
 */
class NotMatchedMajorDetailNavigation(
    private val navController: NavController?,
    private val special: MatchingSchoolSpecialItem,
    private val aspirationId: String
) : () -> Unit {
    override fun invoke(): Unit = navigateToMajorDetail()

    /**
     * A null navController does nothing, and a null special.id leaves an empty segment; for
     * example, id 12 and aspirationId a1 give majorDetail/12?aspirationId=a1.
     */
    private fun navigateToMajorDetail() {
        // 导航到专业详情页面
        navController?.navigate("majorDetail/${special.id ?: ""}?aspirationId=$aspirationId")
    }
}
