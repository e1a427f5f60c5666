/*
 * Draws the rounded search box of the school filter dialog. The field is controlled: it always
 * shows searchText and sends each edit to onSearchChange, so nothing changes on screen until the
 * caller passes the new text back in. A true isSearchActive moves focus into the field.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 学校筛选弹框搜索框；isSearchActive 为 true 时打开即聚焦输入
 */
@Composable
fun SearchSection(
    searchText: String,
    onSearchChange: (String) -> Unit,
    isSearchActive: Boolean = false
) {
    val context = LocalContext.current
    // Remembered so the effect below and the field share one requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on isSearchActive, so it runs on first show and each time the flag changes. True
    // requests focus; false leaves focus where it is.
    LaunchedEffect(isSearchActive) {
        if (isSearchActive) focusRequester.requestFocus()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .height(40.dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(20.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("file:///android_asset/MoNiTianBao/搜索-16-线-灰.png")
                .build(),
            contentDescription = "搜索",
            modifier = Modifier.size(16.dp)
        )
        // The placeholder and the field are stacked in one Box. The placeholder shows only while
        // searchText is empty and goes away with the first character typed.
        Box(modifier = Modifier.padding(start = 8.dp).weight(1f)) {
            if (searchText.isEmpty()) {
                Text(text = "请输入院校名称...", color = Color(0xFF999999), fontSize = 14.sp)
            }
            // singleLine keeps the text on one line and stops the Enter key from adding a line
            // break.
            BasicTextField(
                value = searchText,
                onValueChange = onSearchChange,
                singleLine = true,
                textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
            )
        }
    }
}
