/*
 * Renders one major as a card in a detailed school list, built from a SchoolScore2026 (school
 * level) and a Special2026 (major level). DetailModeMajorCard first turns every nullable field
 * into a display string, using "" or "-" as placeholders. It then lays out an index badge, the
 * major name with an analysis icon, a five-column info table, a rate badge, the admission history
 * table and a school block. Each table row is made of RowScope cells that take a weight, so header
 * and data rows line up only when the callers pass the same weights in the same order. Clicks
 * leave the card through two callbacks: onIdClick gets the major id, and onClick is passed down to
 * the school's icon.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.network.models.Special2026
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.FilterHistoryUtil
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RankDiffText
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 学校详细展示模式的专业显示Card
 * 用于展示专业代码 计划数量 学制 学费 选科要求 序号框部分用的是"红框"
 * 带有招生历史表
 */
@Composable
fun DetailModeMajorCard(
    index: Int,
    schoolScore: SchoolScore2026,
    special: Special2026,
    onClick: () -> Unit = {},
    onIdClick: (String) -> Unit = { _ -> }
){

    // The placeholder matters. Text fields fall back to "", which SchoolInfoSection drops when
    // empty. masterNum, doctorNum and baoyanRate fall back to "-", which SchoolInfoSection
    // compares against to hide those entries.
    val schoolName = schoolScore.schoolName ?: ""
    val province = schoolScore.province ?: ""
    val city = schoolScore.city ?: ""
    val schoolLabel = schoolScore.schoolLabel ?: ""
    val schoolRank = schoolScore.schoolRank ?: ""
    val masterNum = schoolScore.masterNum ?: "-"
    val doctorNum = schoolScore.doctorNum ?: "-"
    // 没有硕士点和博士点（未使用）
    val noMasterDoctor = (masterNum == "0" || masterNum == "-") && (doctorNum == "0" || doctorNum == "-")
    val baoyanRate = schoolScore.baoyanRate ?: "-"
    val schoolCode = schoolScore.schoolCode ?: ""
    // enrollmentNum is converted from a number, so a missing count shows up later as "-人".
    val enrollmentNum = schoolScore.enrollmentNum?.toString() ?: "-"
    // When the year is missing, 2025 is used in both headers, for example "2025年计划".
    val year = schoolScore.year ?: 2025
    val schoolNature = schoolScore.schoolNature?:""
    val schoolType = schoolScore.schoolType?:""

    // 专业信息
    val spName = special.spName ?: ""
    val spCode = special.spCode ?: ""
    val specialEnrollmentNum = special.enrollmentNum ?: "-"
    val tuitionFee = special.tuitionFee ?: "-"
    // The newer subject-requirement field wins when present. Otherwise the older one is used, and
    // "" when both are null.
    val xkSimple = special.xkSimpleNew ?: special.xkSimple ?: ""
    // An empty rate still produces a badge reading just "%". RateColorUtil receives that empty
    // string to choose its colors.
    val rate = special.rate ?: ""
    val rateType = special.rateType
    val riskGrade = special.riskGrade ?: ""
    // The school-level enrollment type is passed on as a raw string and parsed inside
    // SchoolInfoSection. The major-level one is shown directly, but only when it is non-null.
    val enrollmentType = schoolScore.enrollmentType
    val specialEnrollmentType = special.enrollmentType
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
               ) {
        // The badge stacks the white number on top of the red frame image, both centred in a 28dp
        // square.
        Box(
            modifier = Modifier.width(28.dp).height(28.dp),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                    .build(),
                contentDescription = "记录",
                modifier = Modifier.size(28.dp))
            // Zero-pads to two digits, so index 3 shows "03" and 12 stays "12".
            Text(
                String.format("%02d", index),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ){
            // The left column takes 85% of the row width. The rate column after it gets the
            // remaining space.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .background(Color.White)
            ){
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //专业名称
                        Text(
                            text = spName,
                            color = Color.DarkGray,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // indication = null removes the ripple. The interaction source is
                        // remembered so it survives recomposition.
                        Box(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(24.dp)
                                .border(0.5.dp, Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // A null id becomes "", so the callback always receives a
                                    // String.
                                    onIdClick(special.id ?: "")
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-16-线-红.png")
                                    .build(),
                                contentDescription = "录取分析",
                                modifier = Modifier.size(16.dp))
                        }
                    }
                }
                // The enrollment-type chip appears only when the major has its own type.
                if (specialEnrollmentType != null) {
                    EnrollmentTypeShow(specialEnrollmentType)
                }
                val remark = special.remark?:""
                // The remark line is added only when the remark is non-empty, so a major without
                // one takes no extra height.
                if(0 < remark.length){//数据中有专业备注信息
                    Text(
                        text = remark,
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                // limitYear fills the third column, under the "学制" header, and shows "-" when
                // missing.
                val specialNote = special.limitYear?:"-"
                //专业信息表
                MajorInfoTable(
                    year = year,
                    spCode = spCode,
                    specialEnrollmentNum = specialEnrollmentNum,
                    specialNote = specialNote,
                    tuitionFee = tuitionFee,
                    xkSimple = xkSimple
                )
            }

            //专业风险率
            Column {
                // Both the badge background and its text colour come from the same rate string, so
                // they always match.
                Box(
                    modifier = Modifier
                        .background(RateColorUtil.getRateBgColor(rate), RoundedCornerShape(8.dp))
                        .padding(horizontal = 9.dp, vertical = 4.dp)
                ) {
                    Row {
                        Text(
                            text = "$rate%",
                            color = RateColorUtil.getRateColor(rate),
                            fontSize = 14.sp
                        )
                    }
                }
                // The risk grade under the badge reuses the rate's text colour. It is empty text
                // when riskGrade is null.
                Text(
                    text = riskGrade,
                    color = RateColorUtil.getRateColor(rate),
                    fontSize = 10.sp
                )
            }
        }

        //历年招生表格
        MajorAdmissionHistoryTable(special=special)


        //学校信息
        SchoolInfoSection(
            year = year,
            schoolName = schoolName,
            province = province,
            city = city,
            schoolNature = schoolNature,
            schoolType = schoolType,
            schoolLabel = schoolLabel,
            schoolRank = schoolRank,
            masterNum = masterNum,
            doctorNum = doctorNum,
            baoyanRate = baoyanRate,
            schoolCode = schoolCode,
            enrollmentNum = enrollmentNum,
            enrollmentType = enrollmentType,
            onClick = onClick
        )
    }

}



/**
 * Shows a five-column history table. The header row is always drawn, even when special is null or
 * nothing passes the filter. The last column has weight 2f against 1f for the others, and the data
 * rows repeat these weights so the cells stay aligned.
 */
@Composable
fun MajorAdmissionHistoryTable(special:Special2026? = null){

    Column (
        modifier = Modifier.fillMaxWidth()
    ){
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TableHeaderCell(title = "年份", colWeight = 1f)
            TableHeaderCell(title = "招生", colWeight = 1f)
            TableHeaderCell(title = "最低分", colWeight = 1f)
            TableHeaderCell(title = "最低位次", colWeight = 1f)
            TableHeaderCell(title = "等效位差/等效分差", colWeight = 2f)
        }
        // 过滤：最低分为空的项过滤掉
        val his = special?.his
        // Filtering reruns only when his changes; otherwise the cached list is reused. The
        // predicate keeps an item only if lowerScore is present and non-empty; a null lowerScore
        // counts as false.
        val hisItems = remember(his) {
            FilterHistoryUtil.filterHistoryItems(his) { item ->
                item.lowerScore?.isNotEmpty()?:false
            }
        }

        // When every entry is filtered out, only the header row remains.
        if (hisItems.isNotEmpty()) {
            // 遍历数据行
            hisItems.forEach { item ->
                val hisYear = item?.year?.toString() ?: "--"
                // Items in the filtered list may be null. A null item shows "--" in every cell, in
                // lighter grey. A present item with a missing field shows "-" in that cell. This
                // keeps a missing row distinct from a missing value.
                val enrollmentNum = if (item != null) item.enrollmentNum ?: "-" else "--"
                val lowerScore = if (item != null) item.lowerScore ?: "-" else "--"
                val lowerRank = if (item != null) item.lowerRank ?: "-" else "--"
                val cellColor = if (item != null) Color(0xFF666666) else Color(0xFF999999)
                Row(
                    modifier = Modifier.fillMaxWidth().height(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TableDataCell(
                        value = hisYear,
                        colWeight = 1f,
                        color = cellColor
                    )
                    TableDataCell(
                        value = enrollmentNum,
                        colWeight = 1f,
                        color = cellColor
                    )
                    TableDataCell(
                        value = lowerScore,
                        colWeight = 1f,
                        color = cellColor
                    )
                    TableDataCell(
                        value = lowerRank,
                        colWeight = 1f,
                        color = cellColor
                    )
                    // RankDiffText is given weight 2f so it fills the same width as the header's
                    // fifth column. Null items get a "--/--" cell of equal weight instead.
                    if (item != null) {
                        RankDiffText(
                            diffRank = item.diffRank ?: "",
                            diffScore = item.diffScore ?: "",
                            diffRankType = item.diffRankType,
                            diffType = item.diffType,
                            modifier = Modifier.weight(2f),
                            color = Color(0xFF666666)
                        )
                    } else {
                        TableDataCell(
                            value = "--/--",
                            colWeight = 2f,
                            color = cellColor
                        )
                    }
                }

            }

        }
    }
}

/**
 * Draws the major's key facts as a header row (24dp) over a value row (28dp), with five
 * equal-weight columns. The order of the data cells must match the headers: code, plan count,
 * duration (limitYear), fee, subject requirement. Reordering only one row would put values under
 * the wrong titles.
 */
@Composable
private fun MajorInfoTable(
    year:Int,
    spCode:String,
    specialEnrollmentNum:String,
    specialNote:String,
    tuitionFee:String,
    xkSimple:String){

    Column (
        modifier = Modifier.fillMaxWidth()
    ){
        Row(
            modifier = Modifier.fillMaxWidth().height(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TableHeaderCell(title = "专业代码", colWeight = 1f)
            TableHeaderCell(
                title = "${year}年计划",
                colWeight = 1f
            )
            TableHeaderCell(title = "学制", colWeight = 1f)
            TableHeaderCell(title = "学费", colWeight = 1f)
            TableHeaderCell(title = "选科要求", colWeight = 1f)
        }
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            TableDataCell(
                value = spCode,
                colWeight = 1f,
                color=Color.DarkGray,
                fontWeight = FontWeight.Bold
                )
            TableDataCell(
                value = specialEnrollmentNum,
                colWeight = 1f,
                color=Color.DarkGray,
                fontWeight = FontWeight.Bold
                )
            TableDataCell(
                value = specialNote,
                colWeight = 1f,
                color=Color.DarkGray,
                fontWeight = FontWeight.Bold
                )
            TableDataCell(
                value = tuitionFee,
                colWeight = 1f,
                color=Color.DarkGray,
                fontWeight = FontWeight.Bold
                )
            TableDataCell(
                value = xkSimple,
                colWeight = 1f,
                color=Color.DarkGray,
                fontWeight = FontWeight.Bold
                )
        }
    }


}

@Composable
private fun SchoolInfoSection(
    year:Int,
    schoolName:String,
    province:String,
    city:String,
    schoolNature:String,
    schoolType:String,
    schoolLabel:String,
    schoolRank:String,
    masterNum:String,
    doctorNum:String,
    baoyanRate:String,
    schoolCode:String,
    enrollmentNum:String,
    enrollmentType:String? = null,
    onClick: () -> Unit = {}
){
    // True when either count is anything other than "0" or "-". For example, masterNum "12" with
    // doctorNum "0" gives true and shows "硕博点: 12/0". Both "-" gives false, and that entry is left
    // out.
    val hasMasterDoctor = (masterNum != "0" && masterNum != "-") ||
            (doctorNum != "0" && doctorNum != "-")

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFCFCFC))
            .padding(15.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = schoolName,
                color = Color.DarkGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The card's onClick is attached only to this 12dp icon, with no ripple. The school
            // name text itself does not respond to taps.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-12-线-红.png")
                    .build(),
                contentDescription = "录取分析",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
            )
        }

        // Each parsed type contributes its label, and the labels are joined with "、". With no
        // parsed types the line is skipped entirely.
        val enrollmentTypeList= parseEnrollmentType(enrollmentType)
        if(enrollmentTypeList.isNotEmpty()){
            val enrollmentTypeStr = enrollmentTypeList.joinToString("、"){
                it.label
            }

            Text(
                text=enrollmentTypeStr,
                modifier = Modifier.padding(top = 2.dp),
                color=Color.DarkGray,
                fontSize = 11.sp,
            )
        }
        // Label processing is cached per schoolLabel value. If processing yields nothing, the raw
        // schoolLabel is shown instead, so a non-empty label is never lost.
        val processedLabels = remember(schoolLabel) {
            FilterHistoryUtil.processSchoolLabel(schoolLabel)
        }
        val wantedLabel = processedLabels.run {
            if (isNotEmpty()) joinToString(" ")else schoolLabel
        }

        //学校位置 类型 标签 排名
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Collects up to four segments, and each one is skipped when empty. trim removes the
            // joining space when one half is blank. For example, province "" and city "x" give
            // "x", and both blank give "", which is dropped.
            val positionAndLabel: List<String> = buildList{
                val schoolLocation = "$province $city".trim()
                if(schoolLocation.isNotEmpty())
                    add(schoolLocation)

                val positionAndRank = "$schoolNature $schoolType".trim()
                if(positionAndRank.isNotEmpty())
                    add(positionAndRank)

                if(wantedLabel.isNotEmpty())
                    add(wantedLabel)

                if(schoolRank.isNotEmpty())
                    add("排名: $schoolRank")
            }

            // The " | " separator is drawn before every item except the first, so no leading or
            // trailing bar appears.
            positionAndLabel.forEachIndexed { index, item ->
                if (index > 0) {
                    Text(
                        text = " | ",
                        color = Color(0xFF999999),
                        fontSize = 11.sp
                    )
                }
                Text(
                    text = item,
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
            }
        }

        //硕博点率
        Row(
            modifier = Modifier.padding(top = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rate is omitted when it is "" or "-". If the master/doctor entry is also hidden,
            // this row renders nothing but its top padding.
            val masterDoctorBaoYan = buildList{
                if(hasMasterDoctor) {
                    val masterDoctor = "硕博点: $masterNum/$doctorNum"
                    add(masterDoctor)
                }
                if(baoyanRate.isNotEmpty() && !baoyanRate.equals("-")){
                    add("保研率: $baoyanRate")
                }
            }
            masterDoctorBaoYan.forEachIndexed { index, item ->
                if (index > 0) {
                    Text(
                        text = " | ",
                        color = Color(0xFF999999),
                        fontSize = 11.sp
                    )
                }
                Text(
                    text = item,
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
            }
        }
        //学校代码与计划
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The code and plan labels are always drawn. An empty schoolCode leaves a bare "代码: ",
            // and a missing count reads "-人".
            Text(
                text = "代码: ",
                color = Color(0xFF666666),
                fontSize = 12.sp,
            )
            Text(
                text = schoolCode,
                color = Color.DarkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = "${year}年计划: ",
                modifier = Modifier.padding(start = 12.dp),
                color = Color(0xFF666666),
                fontSize = 12.sp,
            )
            Text(
                text = "${enrollmentNum}人",
                color = Color.DarkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
/**
 * Defined on RowScope so weight() is available; the cell's share of the row is colWeight divided
 * by the sum of the sibling weights. fontWeight defaults to Medium.
 */
@Composable
private fun RowScope.TableDataCell(value: String, colWeight: Float, color: Color= Color(0xFF666666) , fontWeight: FontWeight?=FontWeight.Medium) {
    Box(
        modifier = Modifier
            .weight(colWeight),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = value,
            color = color,
            fontSize = 12.sp,
            fontWeight=fontWeight
        )
    }
}

/**
 * Uses the same weighted Box as TableDataCell, so a header and a data cell with equal weights get
 * equal widths. The styling is fixed at grey 11sp.
 */
@Composable
private fun RowScope.TableHeaderCell(title: String, colWeight: Float) {
    Box(
        modifier = Modifier
            .weight(colWeight),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = title,
            color = Color(0xFF999999),
            fontSize = 11.sp
        )
    }
}
