/*
 * Renders one row of the enrollment plan list: the plan card at the given index, followed by a
 * thin divider beneath it.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.enrollmentPlan

internal class ItemContentLambda(
    private val items: List<enrollmentPlan>,
    private val navController: NavController
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        EnrollmentPlanCard(this.items[index], this.navController)
        HorizontalDivider(thickness = 0.5.dp, color = Color(4292927712L))
    }
}
