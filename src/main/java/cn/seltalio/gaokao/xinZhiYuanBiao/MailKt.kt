/*
 * Shows a screen that emails one aspiration table to an address the user types, and lists the
 * user's past send records below it. On first composition it fetches the records for the token
 * into asList, and SendStatus draws each one. The send button checks the address locally and then
 * calls HomeManager.saveAspiration in a coroutine from rememberCoroutineScope. A successful call
 * sets sending, which lays a dimmed backdrop and a bottom sheet over the screen; the sheet's
 * button reloads the records. All screen state (asList, mail, isLoading, sending) lives in
 * remember, so it lasts only while ZhiYuanBiao_Mail stays in composition.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.models.aspirationList
import cn.seltalio.gaokao.ui.theme.DouyinSans
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * Draws one send record as a grey header card (name, status, summary line) above a white card
 * (email and creation time). A null record still renders: each interpolated field shows the text
 * "null", because a string template turns a null value into that word. For example,
 * "${list?.score}" with list null gives "null".
 */
@Composable
fun SendStatus(list: aspirationList?){
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .background(Color(0xFFFAFAFA))
                .padding(15.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("${list?.aspirationName}", fontSize = 13.sp, fontWeight = FontWeight.Bold)
                // The weighted Spacer takes all the leftover row width, which pushes the status
                // icon and label to the right edge.
                Spacer(Modifier.weight(1f))
                // Status 1 shows the sent icon with a green label, and 2 shows the failed icon
                // with a red label. Any other value falls to the spinner and "发送中", including a
                // null status or a null record.
                when (list?.status) {
                    1 -> {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/ZhiYuanBiao/图标-已发送.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(16.dp)
                        )
                        Text("已发送", modifier = Modifier.padding(start = 5.dp), color = Color(0xFF16B565), fontSize = 12.sp)
                    }
                    2 -> {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/ZhiYuanBiao/图标-发送失败.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(16.dp)
                        )
                        Text("发送失败", modifier = Modifier.padding(start = 5.dp), color = Color(0xFFFF3830), fontSize = 12.sp)
                    }
                    else -> {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color(0xFF217CCC))
                        Text("发送中", modifier = Modifier.padding(start = 5.dp), color = Color(0xFF217CCC), fontSize = 12.sp)
                    }
                }
            }
            // The format is score|subject|batchName(num). For example, score 600, subject 物理,
            // batch 本科批 and num 3 give "600|物理|本科批(3)".
            Text("${list?.score}|${list?.subject}|${list?.batchName}(${list?.num})", color = Color(0xFF999999), fontSize = 12.sp, modifier = Modifier.padding(top = 5.dp))
        }
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(15.dp)
        ) {
            Row {
                Text("邮箱地址：", color = Color(0xFF999999), fontSize = 12.sp)
                Text("${list?.email}", fontSize = 12.sp)
            }
            Row(
                modifier = Modifier
                    .padding(top = 5.dp)
            ) {
                Text("创建时间：", color = Color(0xFF999999), fontSize = 12.sp)
                Text("${list?.createTime}", fontSize = 12.sp)
            }
        }
    }
}
/**
 * aspName, score, simpleSub, batchNo, the counts and createTime are shown as given in the file
 * header. aspId and the "alreadyCount/allCount" pair are also passed to saveAspiration. A null
 * token is replaced by an empty string in every network call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZhiYuanBiao_Mail(aspName: String, aspId: String, score: String, simpleSub: String, batchNo: String, alreadyCount: String, allCount: String, createTime: String, navController: NavHostController, token: String?){
    fun isValidEmail(email: String): Boolean {
        var emailRegex = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"
        val pattern = Pattern.compile(emailRegex)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Null means no result has been stored yet, while an empty list means the server returned zero
    // records. Only the empty list triggers the empty-state art.
    var asList by remember { mutableStateOf<List<aspirationList>?>(null) }
    var mail by remember { mutableStateOf("") }
    // Both insets are read as Dp and applied as padding on the root Box, so the content sits
    // between the status bar and the navigation bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    var isLoading by remember{mutableStateOf(false)}
    // Set once the server has accepted the mail request; shows the confirmation sheet
    var sending by remember {mutableStateOf(false)}

    // LaunchedEffect(Unit) runs once when the screen enters composition, not on each
    // recomposition. asList is assigned only when result is non-null, so a response without a
    // result leaves the current list in place.
    LaunchedEffect(Unit) {
        isLoading = true
        scope.launch {
            HomeManager.getAspirationList(token ?: "").result
                ?.also { result -> asList = result }
        }
        isLoading = false
    }
    // The root Box stacks its children. The 40dp title bar and the LazyColumn come first, then the
    // bottom-aligned send button, which draws over the list's lower edge. The sending overlay is
    // drawn last, so it covers everything.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = statusBarHeight, bottom = navigationBarHeight)
    ) {
        Box(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
        ) {
            // Passing indication = null with its own MutableInteractionSource removes the ripple,
            // so a tap navigates back with no visual feedback.
            AsyncImage(
                model = ImageRequest.Builder(context).data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png").build(),
                contentDescription = "返回",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The as? cast gives null when the context is not a ComponentActivity, and
                        // backToLastPage then receives null.
                        navController.backToLastPage(context as? ComponentActivity)
                    }
            )
            Text("发送至邮箱", modifier = Modifier.align(Alignment.Center), fontSize = 20.sp, fontWeight = FontWeight.Black, fontFamily = DouyinSans)
        }
        // The 40dp top padding matches the title bar's height, so the first item starts just below
        // the bar instead of under it.
        LazyColumn(Modifier.padding(top = 40.dp)) {
            // One item holds the whole static header: the file card, the address field, the notice
            // and the records title. Records follow as separate items.
            item {
                Row(
                    modifier = Modifier.padding(20.dp)
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/ZhiYuanBiao/图标-文件-Excel.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier.width(28.dp).height(32.dp)
                    )
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        Text(aspName, fontWeight = FontWeight.Black, fontSize = 17.sp)
                        Row(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .height(20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("${score}分", fontSize = 14.sp)
                            Box(
                                Modifier
                                    .padding(horizontal = 5.dp)
                                    .width(0.5.dp)
                                    .height(12.dp)
                                    .background(Color(0xFFDBDBDB))
                            )
                            Text(simpleSub, fontSize = 14.sp)
                            Box(
                                Modifier
                                    .padding(horizontal = 5.dp)
                                    .width(0.5.dp)
                                    .height(12.dp)
                                    .background(Color(0xFFDBDBDB))
                            )
                            // For example, batchNo "本科批", alreadyCount "3" and allCount "96" show
                            // "本科批(3/96)". The same "3/96" string is what saveAspiration receives.
                            Text("$batchNo($alreadyCount/$allCount)", fontSize = 14.sp)
                        }
                        Text(createTime, modifier = Modifier.padding(top = 5.dp), color = Color(0xFF999999), fontSize = 12.sp)
                    }
                }
                HorizontalDivider(thickness = 3.dp, color = Color(0xFFF5F5F5))
                Text("发送至邮箱", modifier = Modifier.padding(20.dp), fontWeight = FontWeight.ExtraBold, fontSize = 17.sp)
                // mail holds exactly what was typed and is never trimmed, so both validation and
                // the request see the raw text.
                TextField(
                    value = mail,
                    onValueChange = {mail=it},
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    placeholder = { Text("请输入邮箱地址") },
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color(0xFFD4D4D8),
                        unfocusedIndicatorColor = Color(0xFFD4D4D8)
                    )
                )
                Row(
                    modifier = Modifier.padding(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/ZhiYuanBiao/图标-注意.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier.size(16.dp)
                    )
                    Text("志愿表以文件的形式发送至您的邮箱，请确保填写的邮箱地址正确", modifier = Modifier.padding(start = 5.dp), color = Color(0xFFFF7040), fontSize = 12.sp)
                }
                HorizontalDivider(thickness = 3.dp, color = Color(0xFFF5F5F5))
                Text("我的发送记录", modifier = Modifier.padding(20.dp), fontWeight = FontWeight.ExtraBold, fontSize = 17.sp)
            }
            // This is true only for a non-null empty list. When asList is null, size is null and
            // the comparison with 0 is false, so control takes the else branch, where items(0)
            // draws nothing.
            if (asList?.size == 0) {
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/ZhiYuanBiao/空状态.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(96.dp)
                        )
                        Text(text ="你还没通过邮箱发送过志愿表~",
                            modifier = Modifier.padding(top = 10.dp),
                            color = Color(0xFF999999), fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else {
                // The count falls back to 0 for a null list. Each index runs from 0 to one less
                // than the list size at the moment the items were built.
                items(asList?.size ?: 0) { index ->
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(28.dp),
                            color = Color(0xFFFF3830)
                        )
                    } else {
                        SendStatus(asList?.get(index))
                    }
                }
            }
        }
        // A tap runs three checks in order: empty, then format, then the network call. Each of the
        // first two shows a Toast and sends no request.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(20.dp)
                .fillMaxWidth()
                .height(44.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A string of only spaces passes this check but then fails isValidEmail.
                    if(mail.isNotEmpty()){
                        if(isValidEmail(mail)){
                            scope.launch {
                                // The sheet opens only after saveAspiration returns, and only when
                                // the server accepted the request; a refusal shows its message. The
                                // typed address is sent together with the "already/all" count string.
                                val result = HomeManager.saveAspiration(token ?: "", aspId, mail, "$alreadyCount/$allCount")
                                // On refusal only the Toast appears. sending stays false and the
                                // records list is not reloaded.
                                if (result.success) sending = true
                                else Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            Toast.makeText(context,"邮箱格式有错误，请核对后修改",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        Toast.makeText(context,"请填写邮箱地址",Toast.LENGTH_SHORT).show()
                    }

                }
        ) {
            Text("立即发送", modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        // The overlay can close in three ways: tapping the dimmed area, the sheet's own dismiss
        // request (a swipe down or a scrim tap), or the button below. Only the button reloads the
        // records.
        if(sending){
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { sending = false }
            ) {
                // rememberModalBottomSheetState is called inside if (sending), so each time the
                // sheet appears it starts with a new state.
                ModalBottomSheet(
                    onDismissRequest = { sending = false },
                    modifier = Modifier.fillMaxWidth(),
                    sheetState = rememberModalBottomSheetState(),
                    containerColor = Color.White
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/ZhiYuanBiao/发送中.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.size(64.dp)
                        )
                        // This text is fixed and appears after any accepted request. It does not
                        // reflect the delivery status of that record.
                        Text("文件正在发送中，预计 5 分钟后到达您的邮箱，请您留意查收。", modifier = Modifier.padding(top = 10.dp), fontSize = 14.sp, textAlign = TextAlign.Center)
                    }
                    Spacer(Modifier.height(50.dp))
                    // The button launches a reload of asList and then sets sending to false, which
                    // removes the sheet. The reload keeps running after the sheet leaves
                    // composition, because scope belongs to ZhiYuanBiao_Mail rather than to the
                    // sheet.
                    Box(
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth()
                            .height(44.dp)
                            .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                isLoading=true
                                scope.launch {
                                    // As in the first load, asList is replaced only when result is
                                    // non-null, and the new list then recomposes the record items
                                    // through SendStatus.
                                    HomeManager.getAspirationList(token ?: "").result
                                        ?.also { result -> asList = result }
                                }
                                isLoading=false
                                sending=false
                            }
                    ) {
                        Text("我知道了", modifier = Modifier.align(Alignment.Center), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}
