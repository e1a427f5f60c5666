/*
 * Shows school names as a checkbox list in the school filter dialog, for favourites here and for
 * search results through the shared SchoolNameList. FavoriteSchoolContent collects the favourites
 * and their loading flag from the view model, keeps only CollectSchoolResponse entries, and passes
 * their names along with the model's selectedSchools. A row tap gives the name to onSchoolToggle,
 * and the checkbox shows whatever selectedSchools holds on the next draw.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.CollectSchoolResponse
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 收藏院校标签页：列出收藏的院校，点击切换院校选中
 */
@Composable
fun FavoriteSchoolContent(
    model: TianBaoMainNewViewModel,
    onSchoolToggle: (String) -> Unit
) {
    val favoriteList by model.favoriteList.collectAsState()
    val isLoading by model.isLoadingFavorites.collectAsState()
    SchoolNameList(
        names = favoriteList.filterIsInstance<CollectSchoolResponse>().map { it.name },
        selectedSchools = model.selectedSchools,
        loading = isLoading,
        emptyText = "暂无收藏院校",
        onSchoolToggle = onSchoolToggle
    )
}

/** 院校名称列表：加载中、空状态或带勾选框的行 */
@Composable
internal fun SchoolNameList(
    names: List<String>,
    selectedSchools: List<String>,
    loading: Boolean,
    emptyText: String,
    onSchoolToggle: (String) -> Unit
) {
    val context = LocalContext.current
    // Loading wins over content: while loading is true the box shows the loading text even if
    // names are already present. Only with loading false and no names does emptyText show.
    if (loading || names.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxWidth().height(100.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(if (loading) "加载中..." else emptyText, color = Color.Gray, fontSize = 14.sp)
        }
        // Returning here keeps the list from composing under the message.
        return
    }
    // The last row ends 80 dp above the list's bottom edge.
    LazyColumn(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 80.dp)) {
        items(names) { name ->
            val isSelected = selectedSchools.contains(name)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable { onSchoolToggle(name) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = name, color = Color.Black, fontSize = 14.sp)
                Spacer(modifier = Modifier.weight(1f))
                // The checkbox is an asset image chosen by isSelected, with a matching content
                // description for screen readers.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(
                            if (isSelected) "file:///android_asset/match/图标-复选框-选中.png"
                            else "file:///android_asset/match/图标-复选框-未选中.png"
                        )
                        .build(),
                    contentDescription = if (isSelected) "已选" else "未选",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
