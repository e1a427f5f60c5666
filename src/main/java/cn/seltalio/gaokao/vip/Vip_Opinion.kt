/*
 * Shows a vertically scrolling list of twenty fixed user testimonial cards. vipOpinion passes
 * hard-coded strings to OpinionCard one card at a time. OpinionCard loads an avatar from the app's
 * assets by id. It turns comma-separated text into rows of tag chips and shows the review body
 * under the header. The only remembered state is the list's scroll position; each card depends
 * only on its own arguments.
 */
package cn.seltalio.gaokao.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Builds one card from top to bottom: a header row with the avatar, name, province and identity
 * chips, then the body text clamped to three lines, then the coloured keyword chips.
 */
@Composable
fun OpinionCard(id: Int, name: String, province: String, de1: String, op: String, de2: String){

    // 按逗号拆分身份描述与关键词
    val tabStr by lazy { de1.split(",") }
    // Both lists split only on the ASCII comma, so a full-width "，" stays inside one chip. An
    // empty string still yields one empty chip. These are local vals, so they are rebuilt on every
    // recomposition and not cached between them.
    val tabStrSub by lazy { de2.split(",") }

    // The bottom padding comes before the border in the modifier chain. This puts the 10dp gap
    // outside the rounded border, so it separates stacked cards instead of sitting inside one.
    Column(modifier = Modifier.padding(bottom = 10.dp).fillMaxWidth()
        .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // 头像
        Row(modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp).height(45.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/vip_page/头像${id}.png")
                    .build(),
                contentDescription = "标签-折扣",
                modifier = Modifier.height(45.dp) // 设置图片高度
            )

            // The 10dp start padding keeps the text column clear of the avatar. The name row sits
            // above the identity chips.
            Column(modifier = Modifier.padding(start = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // 昵称
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(text = name, fontSize = 17.sp)
                    // The province is smaller, grey and offset 10dp, so it reads as secondary to
                    // the name.
                    Text(text = province, modifier = Modifier.padding(start = 10.dp), fontSize = 13.sp, color = Color(0xFF666666))
                }

                // 身份标签
                Row(modifier = Modifier.padding(top = 5.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Draws one grey-bordered chip per segment of de1. For example, "应届考生,重点中学"
                    // produces two chips in that order.
                    repeat(tabStr.size){ idx ->
                        Box(modifier = Modifier.padding(end = 5.dp).border(0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(4.dp)), contentAlignment = Alignment.Center) {
                            Text(text = tabStr[idx], modifier = Modifier.padding(horizontal = 5.dp), fontSize = 11.sp, color = Color(0xFF666666), textAlign = TextAlign.Center)
                        }
                    }
                }
            }
        }

        // 正文
        Text(text = op, modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp), fontSize = 13.sp, color = Color(0xFF666666), overflow = TextOverflow.Ellipsis, maxLines = 3)

        // 关键词标签
        Row(modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The keyword chip colour is chosen by position, not by content. For "信息全面,功能完善,数据准确"
            // the chips come out orange, blue, then green. A fourth chip would also be green. Each
            // chip's 15dp bottom padding also gives the card its bottom margin.
            repeat(tabStrSub.size){ idx ->
                Box(modifier = Modifier.padding(end = 5.dp, bottom = 15.dp).background(
                    when(idx){
                        // The light orange background pairs with the first text colour below; the
                        // two must change together to keep the chip readable.
                        0 -> Color(0xFFFFF3F0)
                        // The light blue background matches the second text colour.
                        1 -> Color(0xFFEBF6FF)
                        else -> Color(0xFFE6FAF0)
                    },
                    RoundedCornerShape(4.dp)
                ), contentAlignment = Alignment.Center) {
                    // Each chip's text is coloured by the same index rule as its background.
                    Text(text = tabStrSub[idx],
                        modifier = Modifier.padding(horizontal = 5.dp),
                        fontSize = 11.sp,
                        color = when (idx){
                            0 -> Color(0xFFFF7040)   // 第一个标签颜色：橙色
                            1 -> Color(0xFF217CCC)   // 第二个标签颜色：蓝色
                            else -> Color(0xFF16B565)                // 其余标签颜色：绿色
                        }, textAlign = TextAlign.Center)
                }
            }
        }
    }
}

/**
 * Stacks the cards in call order inside a full-width column. rememberScrollState keeps the scroll
 * offset across recompositions.
 */
@Composable
fun vipOpinion() {
    // 正文
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Arguments are in this order: avatar id, masked name, province, comma-separated identity
        // tags, body text, and comma-separated keywords.
        OpinionCard(1, "孙*平", "湖南", "应届考生,重点中学",
            "用过市面上大部分的志愿填报软件，都有购买会员的习惯。在这里算是目前功能比较完善的，基本满足了我在填报过程中的各种需求。",
            "信息全面,功能完善,数据准确")
        OpinionCard(2, "钱*文", "江苏", "高三班主任,理科重点班",
            "推荐给学生使用后反馈很好，智能推荐算法确实科学，能结合模考成绩动态调整志愿方案，减轻了教师指导压力。",
            "算法科学,节省时间,师生适用")
        OpinionCard(3, "冯*山", "山西", "应届考生家长",
            "最担心的就是不用使用，直到我发现了这款软件，不会操作也会有专门的指导老师手把手教学！很有耐心，其他问题也会第一时间解答！感谢！",
            "指导老师亲自教学,省心省力")
        OpinionCard(4, "韩*波", "河南", "理科应届生,高考大省",
            "在河南这种千军万马过独木桥的地方，智能冲稳保策略推荐简直救命！一分一段表实时更新，能卡着分数线精准选学校，熬夜翻书的日子结束了",
            "冲稳保策略,一分一段表,实时更新")
        OpinionCard(5, "朱*远", "北京", "升学指导老师,新高考专家",
            "院校录取概率这个功能太强大了！能根据成绩推测出每个院校的录取概率，甚至还都有对这个院校的填报建议和专业策略。能让我的工作效率事半功倍。",
            "智能填报,效率高")
        OpinionCard(6, "秦*丽", "吉林", "应届考生家长,单亲妈妈",
            "作为家长最操心的就是孩子就业问题，使用专业健康指数功能，能查到专业的三年就业率和薪酬增长等详细数据，一目了然就能看出哪些专业发展前景好。",
            "就业分析,数据全面")
        OpinionCard(7, "许*芳", "北京", "高二学生家长",
            "现在帮孩子选专业心里总算有底了，提前规划和选定目标，填报志愿的时候再也不用盲目纠结，必须给点个大大的赞！",
            "目标明确,提前规划")
        OpinionCard(8, "何*晨", "河南", "郑大机械系大一新生",
            "去年就是用的这款软件，冲稳保推荐，让我没浪费一分正好被郑大录取了，强烈推荐给学弟学妹，不浪费分上好大学！",
            "梯度检测,学生认证")
        // Here de1 holds two identity tags, and de2 holds three keywords that get the orange, blue
        // and green chips.
        OpinionCard(9, "吕*峰", "江苏", "高三家委会会长,教育行业从业者",
            "模拟填报预测误差控制在3分以内，数据更新及时准确，家长群里都在传这个软件的预警准确度堪比内部消息。",
            "投档预测,误差控制,更新及时")
        OpinionCard(10, "施*田", "宁夏", "应届考生家长,乡村教师",
            "扶贫专项与农林院校的智能筛选匹配，直接推荐政策院校，看了好多家只发现了这家app有对应的信息，真的很实用，解决了很多问题！",
            "特殊类型招生,数据全面")
        OpinionCard(11, "孔*宇", "广东", "高考复读生",
            "对比了几家平台，去年就用的这家，院校录取数据更新最及时，录取概率查询功能特别实用，帮我精准锁定了目标院校。",
            "数据精准,界面清晰,更新及时")
        OpinionCard(12, "曹*红", "辽宁", "双职工家庭,工作繁忙",
            "志愿表风险评估功能太省心了！自动评估所选的志愿表有哪些风险以及对填报进行规划，缓解了没时间研究的焦虑，再也不用跟孩子吵架催填报进度了。",
            "成绩定位,风险诊断,规划清晰")
        OpinionCard(13, "严*", "吉林", "中大临床医学大一新生",
            "软件里的就业去向真的真实到炸裂！从小的愿望就是当一名医生，选中目标职业，一键匹配专业未来的就业前景！简直是就业规划外挂！",
            "校园生活,细节对比")
        OpinionCard(14, "华*雪", "山东", "应届考生",
            "软件自动识别我的物化地组合，过滤掉所有限制科目不符的专业，往年录取位次波动曲线图一眼看清风险。",
            "选科过滤,位次波动,风险提示")
        OpinionCard(15, "魏*松", "北京", "往届考生,普通班",
            "用模拟填报软件填报的志愿，不知道到底结果如何，但是使用了志愿风险诊断的功能，能精准的定位我的成绩，诊断出志愿表所存在的问题，好用好用！",
            "成绩定位,诊断问题清晰")
        OpinionCard(16, "陶*佳", "四川", "文科应届生,新高考改革",
            "历史+政治组合的录取数据居然细化到每个专业组，还能模拟不同志愿排序的录取概率，再也不用担心滑档了。",
            "选科细化,排序模拟,新高考适配")
        OpinionCard(17, "姜*月", "四川", "应届考生,新高考",
            "科目组合的历年录取概率分析特别直观，能模拟不同选科对专业覆盖面的影响，比学校发的手册更智能。",
            "选科模拟,概率可视化,动态预测")
        OpinionCard(18, "戚*慧", "河北", "县城考生家长,关注专科批",
            "这个软件把哪些专业好就业，以及就业的趋势和薪酬展现的清晰明了，比本科家长更早锁定孩子出路。",
            "专科深耕,就业规划")
        OpinionCard(19, "谢*民", "贵州", "外出务工家长",
            "数据太详细了，我的手机屏幕比较小，这个软件居然还可以把所有填报相关的数据下载到电脑里，简直太方便了！",
            "操作简单,一键下载数据")
        // This is the last card. Its avatar resolves to 头像20.png in the same asset folder.
        OpinionCard(20, "邹*安", "陕西", "高一学生",
            "职业倾向测试结合MBTI和霍兰德测试，测完发现适合新闻传播而不是盲目跟风计算机，选科方案关联广外和暨大的专业组，爸妈再也不逼我选理科了！",
            "兴趣匹配,生涯启蒙")
    }
}
