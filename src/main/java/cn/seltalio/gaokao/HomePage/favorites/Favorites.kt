/*
 * Shows the user's favourite schools from FavoritesViewModel. On first composition the page asks
 * the view model to load; the list's StateFlow then drives recomposition, and each response is
 * mapped to a FavoriteSchool before reaching FavoriteSchoolsGrid. Click handlers pass straight
 * through to the caller, and a grey divider always closes the column.
 */
package cn.seltalio.gaokao.HomePage.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochure
import cn.seltalio.gaokao.HomePage.widget.favorites.FavoriteSchool
import cn.seltalio.gaokao.HomePage.widget.favorites.FavoriteSchoolsGrid
import cn.seltalio.gaokao.network.models.CollectSchoolResponse

@Composable
fun FavoritesPage(
    modifier: Modifier = Modifier,
    navController: NavController? = null,
    model: FavoritesViewModel = viewModel(),
    onFavoriteSchoolSelected: (FavoriteSchool) -> Unit = {},
    onNoop: () -> Unit = {},
    onBrochureSelected: (AdmissionBrochure) -> Unit = {},
) {
    val context = LocalContext.current
    // Collecting as state makes every new list pushed by loadCollectSchools recompose the page.
    val collectSchools by model.collectSchools.collectAsState()
    val isLoading by model.isLoading.collectAsState()

    // Keyed on Unit, so the load runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadCollectSchools()
    }

    // Keyed on the response list, so the mapping reruns only when a new list arrives.
    val favoriteSchools = remember(collectSchools) {
        collectSchools.map { school ->
            school.toFavoriteSchool()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Only the mapped list is checked, so the empty message also shows while a load runs or
        // after it fails.
        if (favoriteSchools.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "当前暂时没有已收藏院校",
                    color = Color(0xFF999999),
                    fontSize = 14.sp
                )
            }
        } else {
            // The add button gets onNoop, which does nothing unless the caller supplies a handler.
            FavoriteSchoolsGrid(
                schools = favoriteSchools,
                onAddClick = onNoop,
                onSchoolSelected = onFavoriteSchoolSelected
            )
        }
        HorizontalDivider(thickness = 8.dp, color = Color(0xFFF5F5F5))
    }
}

/**
 * 转换API响应为收藏院校UI模型
 */
private fun CollectSchoolResponse.toFavoriteSchool(): FavoriteSchool {
    // The numeric id becomes a string and badgeUrl becomes the logo URL.
    return FavoriteSchool(
        id = id.toString(),
        name = name,
        logoUrl = badgeUrl
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun FavoritesPagePreview() {
    // With all defaults, the preview gets its view model through viewModel().
    FavoritesPage()
}
