/*
 * Renders a scrollable sales and status screen for a one-to-one expert service, driven by state
 * flows from ExpertViewModel. On first composition it asks the view model to load the service
 * info, and the white card under the cover image switches between a spinner, an error text and the
 * full content as isLoading, loadError and oneToOneInfo change. The subscription flag decides what
 * the card shows. When not subscribed, it shows the price and a pay button that navigates to
 * "expert_product_detail". When subscribed, it shows an order summary built from subscribedOrder
 * and the parsed remark, plus a customer-service button. A floating pay bar appears once the
 * scroll passes 420dp, and tapping a chat screenshot sets imageUrl, which opens a full-screen
 * zoomable preview until it is closed.
 */
package cn.seltalio.gaokao.expert

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.HomePage.wxKeFu
import cn.seltalio.gaokao.network.models.OneToOneInfoData
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

@Composable
fun ExpertPage(navController: NavController, viewModel: ExpertViewModel = viewModel()) {
    // collectAsState() without an initial value needs a StateFlow, so each of these reads the
    // flow's current value and recomposes the screen whenever a new value is emitted; oneToOneInfo
    // stays null until loading fills it.
    val oneToOneInfo: OneToOneInfoData? by viewModel.oneToOneInfo.collectAsState()
    // isLoading and loadError are read by the when block below, where isLoading is tested first
    // and so wins if both are true at once.
    val isLoading by viewModel.isLoading.collectAsState()
    val loadError by viewModel.loadError.collectAsState()

    // isSubscribed switches both the card contents (price and pay button versus order details) and
    // whether the floating pay bar may appear at all.
    val isSubscribed by viewModel.isSubscribed.collectAsState()
    // subscribedOrder feeds the paid amount and submit time rows directly, and it also keys the
    // remember below.
    val subscribedOrder by viewModel.subscribedOrder.collectAsState()
    // remember 只在 subscribedOrder 变化时重新计算
    val data = remember(subscribedOrder) { viewModel.getParsedOrderRemark() }

    // The same scroll state drives the verticalScroll column and the threshold check that reveals
    // the floating pay bar, so both always agree on the current position in pixels.
    val scrollState = rememberScrollState()
    // Starts false, so the floating bar is hidden at the top of the page and only the in-card pay
    // button is visible.
    var showBottomPay by remember { mutableStateOf(false) }
    // Needed because scrollState.value is in pixels while the threshold is written in dp.
    val density = LocalDensity.current
    // Null means no preview; a non-null value both opens the overlay at the bottom of the Box and
    // serves as the image source it loads.
    var imageUrl by remember { mutableStateOf<String?>(null) }
    // Falls back to 0 when the info or its price is missing, so before loading finishes both pay
    // buttons would read "0"; with price 199 they read "立即支付199元开通".
    val price = oneToOneInfo?.price ?: 0
    // Captured once and reused for the image requests and for the customer-service call, which
    // needs a Context.
    val context = LocalContext.current

    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // repeated on recomposition; it runs again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(Unit) {
        // Loading runs inside the effect's coroutine scope, which is cancelled if the screen
        // leaves composition before the effect finishes.
        viewModel.loadOneToOneInfo()
    }

    // Keyed on the scroll offset, so every pixel of scrolling restarts the effect and recomputes
    // the flag. For example, at density 2.75, 420dp is 1155px, so the bar shows from offset 1156
    // and hides again at 1155 or below.
    LaunchedEffect(scrollState.value) {
        showBottomPay = scrollState.value > with(density) { 420.dp.toPx().toInt() }
    }

    // Children of this Box are stacked in order: the scroll column, then the floating pay bar,
    // then the preview overlay, so later ones draw over earlier ones. The navigation-bar inset
    // padding keeps all of them above the system bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
    ) {
        // verticalScroll measures its content with unbounded height, so the cover, the card and
        // every image below can grow freely, and the whole page scrolls as one piece.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            //第一张图
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/expert/专家1V1-封面图.png")
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop

            )
            // The -16dp offset pulls the card up over the bottom of the cover so its rounded white
            // top corners overlap the image; offset moves only placement, not the measured size of
            // the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-16).dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
            ) {
                // The branch order matters: the spinner shows whenever isLoading is true, even if
                // older info exists; the error shows next; the content needs both flags false and
                // non-null info. If all three fail, the card stays empty.
                when {
                    isLoading -> {
                        // A fixed 200dp placeholder height keeps the card from collapsing under
                        // the cover while nothing else is shown.
                        Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                            // Same red as the prices and the pay button gradient, so the spinner
                            // matches the page accent.
                            CircularProgressIndicator(
                                modifier = Modifier.size(36.dp),
                                color = Color(0xFFFF3830),
                                strokeWidth = 3.dp
                            )
                        }
                    }
                    // Static text only; the load is triggered solely by the LaunchedEffect at the
                    // top, so a new attempt happens only when the screen re-enters composition.
                    loadError -> {
                        Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                            // Grey 15sp text centred in the same 200dp box as the spinner, so the
                            // card keeps its height when loading turns into an error.
                            Text(text = "加载失败", fontSize = 15.sp, color = Color(0xFF999999))
                        }
                    }
                    // Reached only when both flags are false, so a finished load with data is the
                    // only way to see the full content.
                    oneToOneInfo != null -> {
                        // A delegated state property cannot be smart-cast, so the value is read
                        // with !! into a local once; the branch condition has just checked it for
                        // null in this same pass.
                        val info = oneToOneInfo!!
                        Column(
                            modifier = Modifier.padding(20.dp)
                        ) {
                            // Only unsubscribed users see the price block; subscribers go straight
                            // to the title.
                            if (!isSubscribed) {
                                //  支付金额
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // A smaller currency sign set before the larger amount, both
                                    // in the accent red.
                                    Text(
                                        text = "¥",
                                        color = Color(0xFFFF3830),
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // Null price renders as "0" here, the same fallback used for
                                    // the price shown in the buttons.
                                    Text(
                                        text = "${info.price ?: 0}",
                                        color = Color(0xFFFF3830),
                                        fontSize = 30.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // Gap between the current price and the crossed-out reference
                                    // price.
                                    Spacer(Modifier.width(8.dp))
                                    // resPrice is shown struck through in grey as the reference
                                    // price; null also falls back to "¥0".
                                    Text(
                                        text = "¥${info.resPrice ?: 0}",
                                        color = Color(0xFF999999),
                                        fontSize = 17.sp,
                                        textDecoration = TextDecoration.LineThrough
                                    )
                                }
                                // The spacing belongs to the price block, so when subscribed the
                                // title starts right at the 20dp card padding.
                                Spacer(Modifier.height(10.dp))
                            }
                            // Two title runs side by side: plain black text, then a
                            // gradient-painted part.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = "2026高考志愿填报",
                                    color = Color.Black,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                // 5dp gap between the two title runs.
                                Spacer(Modifier.width(5.dp))
                                // With three evenly spaced stops, orange sits at the start and red
                                // at the middle and end, so the whole color shift happens across
                                // the first half of the text and the second half is solid red.
                                Text(
                                    text = "专家1v1服务",
                                    style = TextStyle(
                                        brush = Brush.horizontalGradient(
                                            listOf(Color(0xFFFF8800), Color(0xFFFF3830), Color(0xFFFF3830))
                                        ),
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                            // 10dp gap between the title row and the grey description text.
                            Spacer(Modifier.height(10.dp))
                            // Fixed service description in grey 12sp, shown the same way whether
                            // or not the user has subscribed.
                            Text(
                                text = "为高三学生提供定制化的1对1志愿填报指导，结合专业数据与专家经验，助力学生科学规划志愿，录取到理想的学校和专业",
                                color = Color(0xFF999999),
                                fontSize = 12.sp
                            )
                            // Spacing before either the pay button or the order summary.
                            Spacer(Modifier.height(20.dp))
                            // Unsubscribed users get the pay button, which leads to the product
                            // detail route; subscribers get order rows and a contact button
                            // instead.
                            if (!isSubscribed) {
                                // A null indication together with its own interaction source turns
                                // off the press ripple, so the gradient box shows no touch
                                // feedback while still navigating on tap.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp)
                                        .background(
                                            brush = Brush.horizontalGradient(
                                                listOf(Color(0xFFFF8800), Color(0xFFFF3830))
                                            ),
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { navController.navigate("expert_product_detail") },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The label is built from three Text runs so that only the
                                    // amount is larger and bold.
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // First label run in 15sp medium, before the bold amount.
                                        Text(
                                            text = "立即支付",
                                            color = Color.White,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                        // Uses the top-level price value, which already falls back
                                        // to 0, rather than reading info.price again.
                                        Text(
                                            text = "$price",
                                            color = Color.White,
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // The closing run matches the first run's 15sp medium
                                        // weight.
                                        Text(
                                            text = "元开通",
                                            color = Color.White,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                    }
                                }
                            } else {
                                // 已订阅时显示订单信息
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Each summary row is 50dp tall, with a grey label on the left
                                    // and a value pushed to the right.
                                    Text(
                                        text = "订单状态：",
                                        color = Color(0xFF999999),
                                        fontSize = 14.sp
                                    )
                                    // The weighted spacer takes all the free width, which
                                    // right-aligns the value text.
                                    Spacer(Modifier.weight(1f))
                                    // The status text is fixed and green; it is not read from the
                                    // order, so every subscriber sees the same status.
                                    Text(
                                        text = "服务进行中",
                                        color = Color(0xFF16B565),
                                        fontSize = 14.sp
                                    )
                                }
                                // Thin dividers separate the summary rows and keep their 50dp
                                // rhythm.
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                // Phone row; its value comes from the parsed remark, not from the
                                // order fields.
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Grey label for the phone row, in the same style as the other
                                    // labels.
                                    Text(
                                        text = "手机号码：",
                                        color = Color(0xFF999999),
                                        fontSize = 14.sp
                                    )
                                    // Right-aligns the phone value, like the status row above.
                                    Spacer(Modifier.weight(1f))
                                    // Falls back to the literal placeholder when the remark could
                                    // not be parsed or has no phone.
                                    Text(
                                        text = data?.phone ?: "手机号",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                // Divider between the phone and province rows.
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                // Province row, also read from the parsed remark.
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Grey label for the province row.
                                    Text(
                                        text = "所在省份：",
                                        color = Color(0xFF999999),
                                        fontSize = 14.sp
                                    )
                                    // Right-aligns the province value.
                                    Spacer(Modifier.weight(1f))
                                    // The same fallback pattern as the phone row, with its own
                                    // placeholder text.
                                    Text(
                                        text = data?.province ?: "省份",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                // Divider between the province and payment rows.
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                // Payment row, read from the order rather than from the remark.
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Grey label for the paid amount row.
                                    Text(
                                        text = "支付金额：",
                                        color = Color(0xFF999999),
                                        fontSize = 14.sp
                                    )
                                    // Right-aligns the amount.
                                    Spacer(Modifier.weight(1f))
                                    // A missing order or amount renders as "¥0"; any present value
                                    // is printed through string templating as it is.
                                    Text(
                                        text = "¥${subscribedOrder?.payAmount ?: 0}",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                // Divider between the payment and time rows.
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                // Submit time row, also read from the order.
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Grey label for the time row.
                                    Text(
                                        text = "提交时间：",
                                        color = Color(0xFF999999),
                                        fontSize = 14.sp
                                    )
                                    // Right-aligns the time text.
                                    Spacer(Modifier.weight(1f))
                                    // createTime is shown as the raw string from the order, with
                                    // no date formatting; the placeholder appears only when it is
                                    // null.
                                    Text(
                                        text = subscribedOrder?.createTime ?: "时间",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                // Divider before the closing notice row.
                                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEBEBEB))
                                // The notice row keeps the 50dp height but has no weighted spacer,
                                // so its text stays left-aligned.
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Fixed grey notice, placed after all the order rows.
                                    Text(
                                        text = "稍后工作人员会与你取得联系，请您耐心等待",
                                        color = Color(0xFF999999),
                                        fontSize = 14.sp
                                    )
                                }
                                // Gap between the order rows and the contact button.
                                Spacer(Modifier.height(20.dp))
                                // An outlined 44dp button whose tap calls wxKeFu with the captured
                                // context; as with the pay button, no ripple is drawn.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(44.dp)
                                        .border(0.5.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { wxKeFu(context) },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Equal weighted spacers on both sides center the icon and the
                                    // label inside the full-width row.
                                    Spacer(Modifier.weight(1f))
                                    // The icon is loaded from assets at a fixed 20dp size.
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data("file:///android_asset/expert/图标-客服-20-线-黑.png")
                                            .build(),
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp)
                                    )
                                    // 5dp gap between the icon and the label.
                                    Spacer(Modifier.width(5.dp))
                                    // Black 14sp medium label, matching the weight of the order
                                    // values.
                                    Text(
                                        text = "联系客服",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                    // Pairs with the first weighted spacer to keep the icon and
                                    // label centred.
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                            // Spacing before the image sections that every user sees, whether
                            // subscribed or not.
                            Spacer(Modifier.height(20.dp))
                            // The section title image has no width modifier, so it is laid out at
                            // its own loaded size instead of stretching across the card.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/标题-服务介绍.png")
                                    .build(),
                                contentDescription = null
                            )
                            // Gap between the section title and its full-width image.
                            Spacer(Modifier.height(20.dp))
                            // A full-width image with no click handler; only the two chat
                            // screenshots open the preview.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-服务介绍.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // A tap stores this same asset path in imageUrl, which opens the
                            // overlay at the end of the Box showing this screenshot.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-聊天截图1.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { imageUrl = "file:///android_asset/expert/专家1V1-聊天截图1.png" }
                            )
                            // Works like the first screenshot but points the preview at the second
                            // asset.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-聊天截图2.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { imageUrl = "file:///android_asset/expert/专家1V1-聊天截图2.png" }
                            )
                            // Gap before the next section title.
                            Spacer(Modifier.height(20.dp))
                            // The process section title, again laid out at its own size.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/标题-服务流程.png")
                                    .build(),
                                contentDescription = null
                            )
                            // Gap between the process title and its full-width image.
                            Spacer(Modifier.height(20.dp))
                            // Full-width process image with no click handler.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-服务流程.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Gap before the expert section title.
                            Spacer(Modifier.height(20.dp))
                            // The expert section title, laid out at its own size.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/标题-专家介绍.png")
                                    .build(),
                                contentDescription = null
                            )
                            // Gap before the first of the eight expert images.
                            Spacer(Modifier.height(20.dp))
                            // The expert images that follow share one pattern: full width, no
                            // click handler, and 20dp gaps between them.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍1.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Same 20dp gap pattern before the second expert image.
                            Spacer(Modifier.height(20.dp))
                            // Second expert image, in the same form as the first.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍2.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Gap before the third expert image.
                            Spacer(Modifier.height(20.dp))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍3.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Gap before the fourth expert image.
                            Spacer(Modifier.height(20.dp))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍4.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Gap before the fifth expert image.
                            Spacer(Modifier.height(20.dp))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍5.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Gap before the sixth expert image.
                            Spacer(Modifier.height(20.dp))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍6.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Gap before the seventh expert image.
                            Spacer(Modifier.height(20.dp))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍7.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Gap before the last expert image, which is followed by the bottom
                            // spacer.
                            Spacer(Modifier.height(20.dp))
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("file:///android_asset/expert/专家1V1-专家介绍8.png")
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // 底部留出导航栏和支付栏的高度
                            Spacer(
                                Modifier.height(
                                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 55.dp
                                )
                            )
                        }
                    }
                }
            }
        }
        //   底部是否支付
        if (showBottomPay && !isSubscribed) {
            // The white background comes before the 55dp bottom padding, so it also fills that
            // gap. The strip is 55 + 12 + 48 + 12 = 127dp tall, and it is aligned to the bottom of
            // the outer Box over the scrolling content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(bottom = 55.dp)
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            ) {
                // Same gradient, size and route as the in-card pay button, so both entry points
                // lead to the same place.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(Color(0xFFFF8800), Color(0xFFFF3830))
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { navController.navigate("expert_product_detail") },
                    contentAlignment = Alignment.Center
                ) {
                    // Label built from the same three runs as the in-card button, using the shared
                    // price value.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // First label run in 15sp medium, before the bold amount.
                        Text(
                            text = "立即支付",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The amount comes from the same fallback value as the in-card button, so
                        // the two never disagree.
                        Text(
                            text = "$price",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The closing run matches the first run's size and weight.
                        Text(
                            text = "元开通",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
        //   点击大图预览
        if (imageUrl != null) {
            // Zoom and pan state are remembered inside the imageUrl check, so they leave
            // composition when the preview closes; each new preview starts at scale 1 with no
            // offset.
            var scale by remember { mutableStateOf(1f) }
            var offsetX by remember { mutableStateOf(0f) }
            var offsetY by remember { mutableStateOf(0f) }
            // The callback gets a relative zoom factor and a pan delta in pixels for each gesture
            // step; the rotation argument is ignored.
            val transformState = rememberTransformableState { zoom, pan, _ ->
                // 缩放限制在 1f 到 5f 之间
                scale = (scale * zoom).coerceIn(1f, 5f)
                // 只有放大时才允许拖拽，缩小/原始大小时直接居中
                if (scale > 1f) {
                    // The pan delta is multiplied by the current scale, so at scale 2 a 10px
                    // finger move shifts the image by 20px.
                    offsetX += pan.x * scale
                    offsetY += pan.y * scale
                } else {
                    // Pinching back down, for example scale 1.5 times zoom 0.5 gives 0.75 and is
                    // clamped to 1, clears both offsets so the image returns to the centre.
                    offsetX = 0f
                    offsetY = 0f
                }
            }

            // An 80% black backdrop with an empty click handler takes the taps inside the overlay,
            // so the page underneath does not react; tapping the backdrop does not close it, only
            // the close button does.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { },
                contentAlignment = Alignment.Center
            ) {
                // graphicsLayer scales and moves only the drawn image, not its layout size, so the
                // full-width image with 20dp padding keeps its place while zoomed and panned.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp)
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            translationX = offsetX,
                            translationY = offsetY
                        )
                        .transformable(transformState)
                )
                // 关闭按钮
                IconButton(
                    onClick = { imageUrl = null },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 60.dp)
                        .size(44.dp)
                        .background(Color.White.copy(alpha = 0.2f), CircleShape)
                ) {
                    // A white close glyph on the button's translucent circle; the button's onClick
                    // sets imageUrl back to null, which removes the overlay and its remembered
                    // zoom state.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
    }
}
