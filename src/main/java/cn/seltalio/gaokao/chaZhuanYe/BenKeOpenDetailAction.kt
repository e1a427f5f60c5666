/*
 * When clicked, finds the child at index under "id_" plus inid3 in specialCategories and navigates
 * to its detail route.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.SpecialList2Response
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class BenKeOpenDetailAction(
    private val navController: NavController,
    private val index: Int,
    private val specialCategories: State<Map<String, List<SpecialList2Response>>>,
    private val inid3: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        val categories = getBenKeSpecialCategories(specialCategories)
        val key = "id_${getBenKeInid3(inid3)}"
        val special = categories[key]?.get(index)
        val zhuanyeid = special?.id
        // If the key has no entry, zhuanyeid is null and the template writes "null" into the
        // route; inid3 "7" with index 2 uses the third entry under "id_7".
        navController.navigate("chaZhuanYe_Detail/$zhuanyeid")
    }
}
