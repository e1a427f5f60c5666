/*
 * Callable that ignores the brochure it is given and navigates to the plan remark route for the
 * school it was built with.
 */
package cn.seltalio.gaokao.HomePage

import androidx.navigation.NavHostController
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochure
import cn.seltalio.gaokao.network.models.CollectSchool
import java.net.URLEncoder

internal class BrochureConsumer(
    private val school: CollectSchool,
    private val navController: NavHostController
) : (AdmissionBrochure) -> Unit {
    override fun invoke(brochure: AdmissionBrochure) {
        // Name and time are URL-encoded as UTF-8 so a slash cannot split the route; a space
        // becomes '+'.
        val encodedSchoolName = URLEncoder.encode(school.name, "UTF-8")
        val encodedTime = URLEncoder.encode(school.createTime, "UTF-8")
        navController.navigate("Sc_planRemarkPage/${school.id}/$encodedSchoolName/$encodedTime")
    }
}
