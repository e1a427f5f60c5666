/*
 * Renders the account settings screen, which shows member and exam-profile fields and offers
 * agreement links, cache clearing, account deletion, version display and logout. Data flows from
 * WodeViewModel: the token flow is collected, an ON_RESUME observer calls refreshToken, and a
 * non-empty token triggers loadMemberInfo. Each memberInfoState emission re-keys the derived
 * display strings, which private helpers read from view-model properties with "-" for null. Local
 * MutableState flags drive two overlays: clearCache runs a background thread that flips the
 * cache-mask flags in sequence, and the delete dialog flag is opened by a row and closed by
 * hideConfirmDialog. Logout clears local data synchronously, while cancelAccount does the same
 * after a server call inside a coroutine.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.AI.AIChatHistoryRepository
import cn.seltalio.gaokao.AI.PreferenceRepository
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AppNavigationActions
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.MemberManager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. It holds no state outside the composition, so every flag below
 * starts false each time the screen enters composition again.
 */
@Composable
fun Settings(navController: NavController) {
    // remember keeps one AppNavigationActions per composition instance, so recompositions reuse it
    // and the back handlers below always get the same object.
    val navActions = remember { AppNavigationActions(navController) }
    val context = LocalContext.current

    // viewModel() resolves through the current LocalViewModelStoreOwner, so the same WodeViewModel
    // instance survives recompositions and is shared with anything else under that owner.
    val wodeVm: WodeViewModel = viewModel()

    // Changes to this value restart the LaunchedEffect keyed on token further down. That is how a
    // login on another screen leads to member info being loaded here.
    val token by wodeVm.token.collectAsState()
    // 系统返回键：返回上一页
    BackHandler { onBackPressed(navActions, context) }
    // 获取版本信息
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    // getPackageInfo with flags 0 runs on every recomposition. Only versionName is used, and only
    // the version row near the bottom reads it.
    val versionName = packageInfo.versionName
    // 状态变量：清理完成、清理遮罩、清理中、注销确认对话框
    val cacheCleared = remember { mutableStateOf(false) }
    // showClearMask decides whether the cache overlay is drawn at all. isClearing and cacheCleared
    // then choose which of its two boxes appears inside it.
    val showClearMask = remember { mutableStateOf(false) }
    val isClearing = remember { mutableStateOf(false) }
    // Set true only by the 注销账户 row and set false only through hideConfirmDialog. The
    // cancelAccount path leaves it true when it pops the screen.
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Both inset paddings are applied to the outer Box, so the title bar starts just below the
    // status bar and the logout button sits above the navigation bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // 会员信息相关状态
    val memberInfo by wodeVm.memberInfoState.collectAsState()
    // 显示信息（会员信息变化时重新计算）
    val vipType by remember(memberInfo) { derivedStateOf { wodeVm.vipType } }
    // The remember key memberInfo is what produces a fresh derived value. When the flow emits, for
    // example from null to a loaded object, a new derivedStateOf block runs and the helper reads
    // the view-model property again, which turns null into "-". vipType and the six strings below
    // follow the same pattern.
    val name by remember(memberInfo) { derivedStateOf { displayNickname(wodeVm) } }
    val code by remember(memberInfo) { derivedStateOf { getCodeText(wodeVm) } }
    val phone by remember(memberInfo) { derivedStateOf { getPhoneText(wodeVm) } }
    val province by remember(memberInfo) { derivedStateOf { getProvinceText(wodeVm) } }
    val subject by remember(memberInfo) { derivedStateOf { getSubjectText(wodeVm) } }
    val score by remember(memberInfo) { derivedStateOf { getScoreText(wodeVm) } }
    val rankNum by remember(memberInfo) { derivedStateOf { getRankText(wodeVm) } }
    // 监听生命周期变化
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes, the old observer is removed in onDispose
    // before a new one is added. No observer stays attached to a previous lifecycle.
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME is acted on. Lifecycle replays the events up to the current state when an
        // observer is added, so refreshToken also runs on first entry and not only when returning
        // from another screen.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // 登录后返回，重新读取本地token
                wodeVm.refreshToken()
            }
        }
        // Adding the observer inside the effect ties registration to this composable's time in
        // composition, and removal is paired with it in onDispose.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // 登录后加载会员信息
    LaunchedEffect(token) {
        // Both null and empty tokens skip loading. For example, a change from null to a non-empty
        // token runs loadMemberInfo once, while a change back to null does nothing here because
        // clearing is done by logout and cancelAccount.
        if (!token.isNullOrEmpty()) {
            wodeVm.loadMemberInfo()
        }
    }

    // Three children stack in this Box: the fixed 44dp title bar, the scrolling content column,
    // and the logout button aligned to the bottom, which overlaps the column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = statusBarHeight, bottom = navigationBarHeight)
    ) {
        // 顶部标题栏
        Box(modifier = Modifier.height(44.dp).fillMaxWidth()) {
            // The two Spacers have equal weight. The empty 24dp-high Box with 36dp end padding
            // reserves space on the right to offset the back icon and its 12dp start padding,
            // which keeps the 设置 title near the center.
            Row(
                modifier = Modifier.height(44.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clickable has a fresh MutableInteractionSource and null indication, so a tap
                // calls goBack with no ripple. The system back key at BackHandler reaches the same
                // backToLastPage call.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/wode/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { goBack(navActions, context) }
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "设置",
                    modifier = Modifier,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                Box(modifier = Modifier.padding(end = 36.dp).height(24.dp))
            }
        }

        // The top padding is added to the outer Box's own status-bar padding. With a 24dp status
        // bar, the column starts at 24 + 44 = 68dp, just under the 44dp title bar.
        Column(
            modifier = Modifier
                .padding(top = statusBarHeight + 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // 用户信息
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp))
            ) {
                // Each profile row is a 50dp Box holding a Row that asks for 60dp. height() is
                // bounded by the incoming constraint, so the Row is laid out at 50dp.
                Column {
                    Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(50.dp)) {
                        Row(
                            modifier = Modifier
                                .height(60.dp)
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "会员", fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            // 显示会员状态
                            when (vipType) {
                                // vipType 2 shows the 状元卡 badge, 1 shows the 榜眼卡 badge, and any
                                // other value shows the grey 普通会员 text. The badges are loaded from
                                // app assets through Coil.
                                2 -> AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/vip_page/标签-状元卡.png")
                                        .build(),
                                    contentDescription = "返回",
                                    modifier = Modifier.height(16.dp)
                                )

                                1 -> AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data("file:///android_asset/vip_page/标签-榜眼卡.png")
                                        .build(),
                                    contentDescription = "返回",
                                    modifier = Modifier.height(16.dp)
                                )

                                else -> Text(
                                    text = "普通会员",
                                    color = Color(0xFF999999),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                    // A 1dp grey divider inset 20dp on each side. The same divider separates every
                    // row in these cards.
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(50.dp)) {
                        Row(
                            modifier = Modifier
                                .height(60.dp)
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "昵称", fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            // name is already non-null because displayNickname maps null to "-".
                            Text(text = "$name", color = Color(0xFF999999), fontSize = 14.sp)
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(50.dp)) {
                        Row(
                            modifier = Modifier
                                .height(60.dp)
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "ID", fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            Text(text = "$code", color = Color(0xFF999999), fontSize = 14.sp)
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(50.dp)) {
                        Row(
                            modifier = Modifier
                                .height(60.dp)
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "头像", fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            // The avatar is always the bundled default image. Nothing from
                            // memberInfo is read for it.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/wode/默认头像.png")
                                    .build(),
                                contentDescription = "返回",
                                modifier = Modifier.height(40.dp)
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(50.dp)) {
                        Row(
                            modifier = Modifier
                                .height(60.dp)
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "手机号", fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            Text(text = "$phone", color = Color(0xFF999999), fontSize = 14.sp)
                        }
                    }
                }
            }

            // 考生信息
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp))
            ) {
                // This row has no click handler. It only shows a summary built from four derived
                // strings.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(start = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "考生信息", fontSize = 14.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    // With no member data, every part is "-" and the text reads "- - -分 排名-". With
                    // data, for example score 612 and rank 1500, the last parts read "612分
                    // 排名1500".
                    Text(
                        text = "$province $subject ${score}分 排名$rankNum",
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
            }

            // 协议、缓存、账户与版本
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp))
            ) {
                Column {
                    // padding comes before clickable in the chain, so the tap area is the row
                    // minus its 20dp horizontal insets. The other action rows use the same order.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(horizontal = 20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { openUserAgreement(navController) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "用户协议", fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/wode/图标-右-16-线-灰.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.height(16.dp)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(horizontal = 20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { openPrivacyAgreement(navController) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "隐私协议", fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/wode/图标-右-16-线-灰.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.height(16.dp)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    // The three MutableState objects are passed by reference, so the worker thread
                    // started in clearCache writes straight into the state this composable reads
                    // for the overlay.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(horizontal = 20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { clearCache(context, isClearing, showClearMask, cacheCleared) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "清理缓存", fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/wode/图标-右-16-线-灰.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.height(16.dp)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    // This row only opens the confirmation dialog. Deletion happens only from the
                    // 确认注销 button inside the dialog.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(horizontal = 20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { showDeleteAccountDialog.value = true },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "注销账户", fontSize = 14.sp)
                        Spacer(modifier = Modifier.weight(1f))
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/wode/图标-右-16-线-灰.png")
                                .build(),
                            contentDescription = "返回",
                            modifier = Modifier.height(16.dp)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFE5E5E5))
                    )
                    // 显示版本信息
                    Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(50.dp)) {
                        // No click handler, unlike the rows above. The version name is shown in
                        // the default text color rather than grey.
                        Row(
                            modifier = Modifier.height(60.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "版本号", fontSize = 14.sp)
                            Spacer(modifier = Modifier.weight(1f))
                            // versionName comes from the package info read at the top of the
                            // composable.
                            Text(text = versionName.toString(), fontSize = 14.sp)
                        }
                    }
                }
            }
            // The 128dp spacer lets the last rows scroll clear of the logout button pinned at the
            // bottom, which takes 48dp plus a 30dp bottom margin, or 78dp.
            Spacer(modifier = Modifier.height(128.dp))
        }

        // 退出登录
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = 30.dp)
                .height(48.dp)
                .fillMaxWidth()
                .border(1.dp, Color(0xFFFF3830), RoundedCornerShape(20.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { logout(context, wodeVm, navController) },
            contentAlignment = Alignment.Center
        ) {
            // Tapping the bordered box around this text runs logout right away, with no
            // confirmation step.
            Text(text = "退出登录", color = Color(0xFFFF3830), fontSize = 14.sp)
        }
    }

    // 清理缓存遮罩：清理中 / 清理完成
    if (showClearMask.value) {
        // Emitted after the main Box, so in a stacking parent it draws on top. The empty clickable
        // absorbs taps on the dimmed area while the mask is shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
                .clickable { },
            contentAlignment = Alignment.Center
        ) {
            // isClearing is checked first. During the first sleep and the deletion, the spinner
            // shows. After isClearing becomes false and cacheCleared true, the 清理完成 box shows.
            // When both are false but the mask is still up, only the dim layer would draw.
            if (isClearing.value) {
                Box(
                    modifier = Modifier
                        .size(88.dp, 108.dp)
                        .background(Color(0xFF18181B), RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = "清理中", color = Color.White, fontSize = 12.sp)
                    }
                }
            } else if (cacheCleared.value) {
                Box(
                    modifier = Modifier
                        .size(104.dp, 62.dp)
                        .background(Color(0xFF18181B), RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "清理完成",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    // 注销账户确认对话框
    if (showDeleteAccountDialog.value) {
        // A tap anywhere on the dimmed backdrop closes the dialog through hideConfirmDialog.
        Box(
            modifier = Modifier
                .padding()
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { hideConfirmDialog(showDeleteAccountDialog) },
            contentAlignment = Alignment.Center
        ) {
            // The empty clickable on the card consumes taps inside the 200dp card, so they do not
            // fall through to the backdrop handler and close the dialog.
            Box(
                modifier = Modifier
                    .clickable { }
                    .padding()
                    .fillMaxWidth()
                    .height(200.dp)
                    .align(Alignment.Center)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White, RoundedCornerShape(10.dp))
                ) {
                    // The close icon area in the top-end corner is a third way to dismiss the
                    // dialog, alongside the backdrop and the 取消 button.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { hideConfirmDialog(showDeleteAccountDialog) },
                        contentAlignment = Alignment.TopEnd
                    ) {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                                .build(),
                            contentDescription = "1",
                            modifier = Modifier.padding().height(20.dp)
                        )
                    }
                    Text(
                        text = "您确定要注销账户吗？",
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .background(Color(0xFFF5F5F5), RoundedCornerShape(22.dp))
                                .clickable { hideConfirmDialog(showDeleteAccountDialog) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "取消", color = Color.Black, fontSize = 16.sp)
                        }
                        // Only this button starts deletion. It passes the composable's
                        // rememberCoroutineScope, so the launched work belongs to this screen's
                        // composition.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .background(Color(0xFFFB2C36), RoundedCornerShape(22.dp))
                                .clickable { cancelAccount(coroutineScope, context, wodeVm, navController) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "确认注销", color = Color.White, fontSize = 16.sp)
                        }
                    }
                }
            }
        }
    }
}
// 工具方法
private fun displayNickname(wodeVm: WodeViewModel): String {
    // Each helper below maps a missing view-model value to "-", so the Text calls never receive
    // null.
    return wodeVm.nickname ?: "-"
}

private fun getCodeText(wodeVm: WodeViewModel): String {
    return wodeVm.code ?: "-"
}

private fun getPhoneText(wodeVm: WodeViewModel): String {
    return wodeVm.phone ?: "-"
}

private fun getProvinceText(wodeVm: WodeViewModel): String {
    return wodeVm.userProvince ?: "-"
}

private fun getSubjectText(wodeVm: WodeViewModel): String {
    return wodeVm.userSubject ?: "-"
}

private fun getScoreText(wodeVm: WodeViewModel): String {
    // A numeric score is turned into text, for example 612 gives "612" and null gives "-".
    // getRankText does the same for rankNum.
    val score = wodeVm.score
    return score?.toString() ?: "-"
}

private fun getRankText(wodeVm: WodeViewModel): String {
    val rankNum = wodeVm.rankNum
    return rankNum?.toString() ?: "-"
}
/**
 * The route string must match a destination registered in the NavController's graph, otherwise
 * navigate throws. openPrivacyAgreement follows the same rule.
 */
private fun openUserAgreement(navController: NavController) {
    navController.navigate("UserAgreement")
}
private fun openPrivacyAgreement(navController: NavController) {
    navController.navigate("PrivacyAgreement")
}

/**
 * Shared by the backdrop, the close icon and the 取消 button. All three only reset the flag, and the
 * next recomposition removes the dialog.
 */
private fun hideConfirmDialog(dialogVisible: MutableState<Boolean>) {
    dialogVisible.value = false
}

/**
 * The safe cast passes null when the context is not a ComponentActivity. goBack and onBackPressed
 * make the same call and differ only in their caller.
 */
private fun goBack(navActions: AppNavigationActions, context: Context) {
    navActions.backToLastPage(context as? ComponentActivity)
}
private fun onBackPressed(navActions: AppNavigationActions, context: Context) {
    navActions.backToLastPage(context as? ComponentActivity)
}

/**
 * Runs on the UI thread with no network call. Every clearing step finishes in order before the
 * toast and popBackStack.
 */
private fun logout(
    context: Context,
    wodeVm: WodeViewModel,
    navController: NavController
) {
    // 清除所有数据
    AuthRepository(context).clearToken()  // 清除token
    // The view model is cleared after the stored token, so anything reading the token afterwards
    // finds it gone.
    wodeVm.clearData()  // 清除WodeViewModel数据
    // 清除AI聊天用户与偏好设置
    val chatHistoryRepository = AIChatHistoryRepository(context)
    val preferenceRepository = PreferenceRepository(context)
    // The chat history repository's current user is set to null, and the stored preferences are
    // cleared. Logout does this, and cancelAccount does not.
    chatHistoryRepository.setCurrentUser(null)
    preferenceRepository.clearPreference()
    // 清除会员信息
    App.memberRepository.clear()

    // 清除手机号获取标记
    val authRepository = AuthRepository(context)
    // The flag is reset through AuthRepository and then its key is also removed from the "login"
    // SharedPreferences file directly. apply() updates memory at once and writes to disk in the
    // background.
    authRepository.setPhoneNumberObtained(false)

    // 直接清除 SharedPreferences 中的标记
    val prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE)
    prefs.edit().remove("phone_number_obtained").apply()

    // The toast is shown before popBackStack, using the context captured from the composition.
    Toast.makeText(context, "退出登录成功", Toast.LENGTH_SHORT).show()
    // 点击退出登录后，关闭页面
    navController.popBackStack()  // 关闭Settings页面
}

private fun cancelAccount(
    coroutineScope: CoroutineScope,
    context: Context,
    wodeVm: WodeViewModel,
    navController: NavController
) {
    // The member is deleted on the server with the current token first. The steps below run in the
    // same coroutine once the server has answered, so the screen and this scope stay until then,
    // and the account is then cleared on this device too.
    val token = AuthRepository(context).getToken() ?: ""
    // The coroutine runs in the scope from rememberCoroutineScope, so its steps after the server
    // call depend on this composition still being active. A missing token was replaced by an empty
    // string and the call is still made.
    coroutineScope.launch {
        MemberManager.delMemberInfo(token)
        // A new AuthRepository is created for each of the two calls here. The local steps mirror
        // logout, minus the AI chat and preference clearing and the toast.
        AuthRepository(context).clearToken()
        wodeVm.clearData()
        App.memberRepository.clear()
        AuthRepository(context).setPhoneNumberObtained(false)
        context.getSharedPreferences("login", Context.MODE_PRIVATE)
            .edit().remove("phone_number_obtained").apply()
        // popBackStack leaves showDeleteAccountDialog true. The dialog state is simply dropped with
        // the screen rather than being closed first.
        navController.popBackStack()
    }
}

// 清理缓存方法
private fun clearCache(
    context: Context,
    isClearing: MutableState<Boolean>,
    showClearMask: MutableState<Boolean>,
    cacheCleared: MutableState<Boolean>
) {
    // All three flags are set on the UI thread before the worker starts, so the overlay appears in
    // the spinner state at once. cacheCleared is reset in case an earlier run left it set.
    isClearing.value = true
    showClearMask.value = true
    cacheCleared.value = false

    // A plain Thread is not tied to the composition. It keeps running, and keeps writing to the
    // three states, even if the screen is left during the roughly four seconds it takes.
    Thread {
        clearCacheAsync(context, isClearing, showClearMask, cacheCleared)
    }.start()
}
// 异步清理缓存
private fun clearCacheAsync(
    context: Context,
    isClearing: MutableState<Boolean>,
    showClearMask: MutableState<Boolean>,
    cacheCleared: MutableState<Boolean>
) {
    // The first sleep keeps the spinner on screen for two seconds before any deletion starts. The
    // whole run is at least two seconds plus deletion time before the done box appears.
    Thread.sleep(2000)
    try {
        // deleteRecursively also deletes the cache directory itself. On partial failure it returns
        // false instead of throwing, and the result is ignored. The try block only catches thrown
        // exceptions.
        context.cacheDir.deleteRecursively()
    } catch (e: Exception) { }
    try {
        // externalCacheDir can be null, for example when no external storage is available. The
        // safe call then skips this step.
        context.externalCacheDir?.deleteRecursively()
    } catch (e: Exception) { }
    // 清理SharedPreferences中的缓存
    val prefs = listOf("analysis_cache_prefs", "preference")
    // Each preference file is cleared in its own try block, so a failure on the first name still
    // lets the second one be cleared.
    for (prefName in prefs) {
        try {
            val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            // clear() removes every key in that file. apply() makes the change visible in memory
            // at once and writes to disk asynchronously.
            prefs.edit().clear().apply()
        } catch (e: Exception) {
            // 忽略清理SharedPreferences的错误
        }
    }
    // 重置会员信息
    App.memberRepository.clear()
    // 更新UI：显示清理完成，2秒后关闭遮罩
    isClearing.value = false
    // This flips the overlay from the spinner to the 清理完成 box on the next recomposition, because
    // isClearing is checked before cacheCleared.
    cacheCleared.value = true
    // The second sleep holds the "清理完成" box for two seconds. Then showClearMask and cacheCleared
    // are reset so a later tap of 清理缓存 starts from the same state.
    Thread.sleep(2000)
    showClearMask.value = false
    cacheCleared.value = false
}
