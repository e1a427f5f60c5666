/*
 * Builds the salary-analysis body for one salaryDetail. It opens with a header that shows the
 * surveyed sample count, then has four titled sections: recent pay change, pay range distribution,
 * regional pay, and a job pay reference. Each section pairs a sentence built from styled segments
 * with a chart, or, when type is not 2, a blurred-image asset and "?" in place of the figures.
 * XinZiFenXi does all the work through the passed composer and keeps one boolean state, made on
 * the first pass, that decides whether job entries past the first three appear. The toggle and
 * restart entry points at the end feed back into that state and into XinZiFenXi.
 */
package cn.seltalio.gaokao.chaZhiYe;

import B.H0_2;
import B.J0_2;
import B.K0_2;
import B.L0_2;
import B.N0_2;
import B.n_2;
import B.w_2;

import Q0.Q_2;
import Q0.X;

import S0.g_2;

import a4.h_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.R1_2;
import b0.z2;

import cn.seltalio.gaokao.AI.AIDetailCardContent;
import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.charts.MPAndroidLineChartKt;
import cn.seltalio.gaokao.charts.MPAndroidProvinceSalaryBarChartKt;
import cn.seltalio.gaokao.charts.MPAndroidSalaryRangeBarChartKt;
import cn.seltalio.gaokao.network.models.jobList1;
import cn.seltalio.gaokao.network.models.salaryDetail;

import d1.H_2;

import e0.b0_2;
import e0.l_2;
import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import java.util.List;

import o1.k;

import r5.A_2;

import s0.i_2;
import s0.o_2;

import v.y_2;

import z0.t_2;
import z0.z_2;

/**
 * Only static members; the one piece of changing state is the b0_2 kept by the composer and passed
 * into the toggle methods.
 */
public final class XinZiFenXiKt {

    /**
     * detail may be null, and every read of it below is guarded, so a null detail still renders.
     * type 2 is the only value that shows real figures and charts. $changed carries caller bits
     * for detail (mask 6) and type (mask 0x30).
     */
    public static final void XinZiFenXi(salaryDetail detail, int type, m_2 composer, int $changed) {
        i_2 verticalAlignment = s0.c_2.k;
        r_2 $composer = (r_2) composer;
        $composer.e0(-1021707277);
        int $dirty;
        // When neither bit of mask 6 is set, the detail bits are decided here: 4 if i(detail)
        // returns true, 2 otherwise. Any caller-supplied bits, including bit 0, are carried into
        // $dirty unchanged.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.i(detail) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Same scheme for type under mask 0x30: 32 when e(type) returns true, 16 otherwise. It is
        // skipped when the caller already set those bits.
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.e(type) ? 32 : 16;
        }
        // Trace with $changed 0 and both checks false: $dirty = 2 | 16 = 18, and 18 & 0x13 is 18,
        // so the second argument is false. A 4 or 32 bit gives 20 & 0x13 = 16, and bit 0 gives 19,
        // so the second argument is true in both cases. When T returns false, only W() runs.
        if ($composer.T($dirty & 1, ($dirty & 0x13) != 18)) {
            // Whether the job list entries beyond the first three are shown
            Object remembered = $composer.Q();
            e0.e_2 empty = l_2.a;
            // Q() returning the l_2.a sentinel means no value was stored yet. Only then is a new
            // state made from Boolean.FALSE and passed to n0, so later passes read back the same
            // object.
            if (remembered == empty) {
                remembered = s_2.D(Boolean.FALSE);
                $composer.n0(remembered);
            }
            b0_2 isExpanded = (b0_2) remembered;
            // Style for the connecting words of every section sentence.
            H_2 textStyle = new H_2(z_2.d(4284900966L), h_2.L(14), null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, 65532);
            // Style used only for the rate and percentage segments, together with a medium weight
            // and size 14.
            long orange = z_2.d(4294916144L);
            h1.s_2 fontWeightMedium = h1.s_2.b;
            h1.s_2 weight = y3.b_2.s();
            long fontSize = h_2.L(14);
            H_2 textStyle2 = new H_2(orange, fontSize, weight, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, 65528);
            int i = t_2.j;
            // Style for names and money amounts inside the sentences.
            long defaultColor = z_2.n();
            h1.s_2 weight2 = y3.b_2.s();
            long fontSize2 = h_2.L(14);
            H_2 textStyle3 = new H_2(defaultColor, fontSize2, weight2, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65528);
            // Base modifier that almost every modifier chain in this method starts from.
            o_2 modifier = o_2.a;
            // Outer column holding every section. Its node block is matched by the final s()
            // before the else branch.
            s0.r_2 fillMaxWidth = N0_2.g(modifier);
            s0.r_2 background = y_2.g(z_2.t(), fillMaxWidth);
            B.d_2 columnArrangement = B.i_2.c;
            s0.h_2 columnAlignment = s0.c_2.m;
            B.y_2 columnPolicy = w_2.a(columnArrangement, columnAlignment, $composer, 0);
            // Every node block repeats this order: a key hashed from s_2.v, the A() map, a_2.c
            // with the block's modifier, a factory, a choice between l(factory) and q0() by E(),
            // then bindSpecsAndKeys. Keep the order and the later s() when adding a block.
            int compositeKey = Long.hashCode(s_2.v($composer));
            q0_2 localMap = $composer.A();
            s0.r_2 nodeModifier = s0.a_2.c($composer, background);
            S0.f_2 nodeFactory = ComposeUtils.reusableNodeFactory(S0.h_2.t, $composer);
            if ($composer.E()) {
                $composer.l(nodeFactory);
            } else {
                $composer.q0();
            }
            ComposeUtils.bindSpecsAndKeys($composer,
                    ComposeUtils.bindSelectorsWithY($composer, columnPolicy, $composer, localMap, compositeKey),
                    $composer, $composer, nodeModifier);
            // Header row, height 90, holding "[", the summary column and "]".
            s0.r_2 headerModifier = N0_2.h(90, N0_2.g(modifier));
            B.s_2 rowArrangement = B.i_2.a;
            J0_2 headerPolicy = H0_2.a(rowArrangement, verticalAlignment, $composer, 48);
            int compositeKey1 = Long.hashCode(s_2.v($composer));
            q0_2 localMap1 = $composer.A();
            s0.r_2 nodeModifier1 = s0.a_2.c($composer, headerModifier);
            S0.f_2 nodeFactory1 = g_2.b();
            $composer.g0();
            if ($composer.E()) {
                $composer.l(nodeFactory1);
            } else {
                $composer.q0();
            }
            ComposeUtils.bindSpecsAndKeys($composer,
                    ComposeUtils.bindSelectorsWithJ($composer, headerPolicy, $composer, localMap1, compositeKey1),
                    $composer, $composer, nodeModifier1);
            long bracketSize = h_2.L(24);
            h1.s_2 bracketWeight = y3.b_2.p();
            long bracketColor = z_2.d(4294958557L);
            float padding = 20;
            // Opening bracket. The closing bracket below mirrors it with the same size, weight and
            // colour, and padding 20 on the opposite side.
            z2.b("[", B.c_2.D(modifier, padding, 0.0F, 0.0F, 0.0F, 14), bracketColor, bracketSize, bracketWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597878, 0, 262056);
            L0_2 rowScope = L0_2.a;
            // The same K0_2 call with weight 1.0F appears on both sides of the summary column, so
            // the two sides match.
            B.c_2.i($composer, K0_2.a(rowScope, modifier, 1.0F));
            B.y_2 summaryPolicy = w_2.a(columnArrangement, columnAlignment, $composer, 0);
            int compositeKey2 = Long.hashCode(s_2.v($composer));
            q0_2 localMap2 = $composer.A();
            s0.r_2 nodeModifier2 = s0.a_2.c($composer, modifier);
            S0.f_2 nodeFactory2 = g_2.b();
            $composer.g0();
            if ($composer.E()) {
                $composer.l(nodeFactory2);
            } else {
                $composer.q0();
            }
            ComposeUtils.bindSpecsAndKeys($composer,
                    ComposeUtils.bindSelectorsWithY($composer, summaryPolicy, $composer, localMap2, compositeKey2),
                    $composer, $composer, nodeModifier2);
            // Row that reads "surveyed" + count + "job-posting samples".
            J0_2 countPolicy = H0_2.a(rowArrangement, s0.c_2.l, $composer, 48);
            int compositeKey3 = Long.hashCode(s_2.v($composer));
            q0_2 localMap3 = $composer.A();
            s0.r_2 nodeModifier3 = s0.a_2.c($composer, modifier);
            S0.f_2 nodeFactory3 = g_2.b();
            $composer.g0();
            if ($composer.E()) {
                $composer.l(nodeFactory3);
            } else {
                $composer.q0();
            }
            ComposeUtils.bindSpecsAndKeys($composer,
                    ComposeUtils.bindSelectorsWithJ($composer, countPolicy, $composer, localMap3, compositeKey3),
                    $composer, $composer, nodeModifier3);
            z2.b("已调研统计", null, 0L, h_2.L(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 24582, 0, 262126);
            // Box block wrapping only the count text. Its s() follows right after the count.
            Q_2 boxPolicy = n_2.d(s0.c_2.a, false);
            int compositeKey4 = Long.hashCode(s_2.v($composer));
            q0_2 localMap4 = $composer.A();
            s0.r_2 nodeModifier4 = s0.a_2.c($composer, modifier);
            S0.f_2 nodeFactory4 = g_2.b();
            $composer.g0();
            if ($composer.E()) {
                $composer.l(nodeFactory4);
            } else {
                $composer.q0();
            }
            ComposeUtils.bindSpecsAndKeys($composer,
                    ComposeUtils.bindSelectorsWithQ($composer, boxPolicy, $composer, localMap4, compositeKey4),
                    $composer, $composer, nodeModifier4);
            // The ternary mixes a Long and a String, so its type is Object. A null detail shows
            // "0"; otherwise getCount is boxed, so 1234 becomes "1234".
            String countText = String.valueOf(detail != null ? (Object) Long.valueOf(detail.getCount()) : "0");
            long countSize = h_2.L(24);
            z2.b(countText, null, z_2.d(4294916144L), countSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer, 24960, 0, 262122);
            // Pairs with the box block opened before the count.
            $composer.s();
            z2.b("个岗位招聘样本", null, 0L, h_2.L(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 24582, 0, 262126);
            // Pairs with the count row block.
            $composer.s();
            long subtitleSize = h_2.L(12);
            // Subtitle: "provides data support for analysing pay structure and market demand".
            z2.b("为剖析薪资结构和市场需求提供数据支撑", null, z_2.d(4288256409L), subtitleSize, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 24966, 0, 262122);
            // Pairs with the summary column block.
            $composer.s();
            B.c_2.i($composer, K0_2.a(rowScope, modifier, 1.0F));
            long closingBracketSize = h_2.L(24);
            h1.s_2 closingBracketWeight = y3.b_2.p();
            long closingBracketColor = z_2.d(4294958557L);
            z2.b("]", B.c_2.D(modifier, 0.0F, 0.0F, padding, 0.0F, 11), closingBracketColor, closingBracketSize,
                    closingBracketWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597878, 0,
                    262056);
            // Pairs with the header row block.
            $composer.s();
            float spacing = 10;
            // The same call with spacing 10 comes before each of the four section titles.
            R1_2.e(N0_2.g(modifier), spacing, z_2.d(4294309365L), $composer, 438, 0);
            z2.b("薪酬职业变化", B.c_2.D(modifier, padding, padding, 0.0F, 0.0F, 12), 0L, h_2.L(17), y3.b_2.s(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597494, 0, 262060);
            // Builds the sentence "recent [major] pay [rises/falls] [rate], average ¥[salary],
            // [first major] industry average pay is ¥[amount]; this position [exceeds/is below]
            // industry average pay [rate]".
            d1.e_2 trendBuilder = new d1.e_2();
            // Every segment follows one pattern: f(style) returns an index, b adds the text, and d
            // gets that index back inside finally, so d runs even if b throws. Removing a d call
            // would leave the index unmatched.
            int styleIndex1 = trendBuilder.f(textStyle);
            try {
                trendBuilder.b("近期");
            } finally {
                trendBuilder.d(styleIndex1);
            }
            int styleIndex2 = trendBuilder.f(textStyle3);
            try {
                // String.valueOf with a null String argument resolves to the Object overload and
                // yields the text "null", so a null detail shows "null" here, not an empty name.
                trendBuilder.b(String.valueOf(detail != null ? detail.getMajorName() : null));
            } finally {
                trendBuilder.d(styleIndex2);
            }
            int styleIndex3 = trendBuilder.f(textStyle);
            try {
                trendBuilder.b("薪酬");
            } finally {
                trendBuilder.d(styleIndex3);
            }
            int styleIndex4 = trendBuilder.f(textStyle);
            try {
                String salaryMonthRate;
                String direction;
                // Only a non-null rate that passes J against "-" gives "下降" (falls). A null detail
                // or null rate falls through to "上涨" (rises).
                if (detail != null && (salaryMonthRate = detail.getSalaryMonthRate()) != null
                        && N5.l_2.J(salaryMonthRate, "-")) {
                    direction = "下降";
                } else {
                    direction = "上涨";
                }
                trendBuilder.b(direction);
            } finally {
                trendBuilder.d(styleIndex4);
            }
            int styleIndex5 = trendBuilder.f(textStyle2);
            try {
                String strReplace;
                // Only type 2 shows the rate, as the result of C(rate, "-", ""), while the sign
                // choice above picks the wording. A null detail or rate leaves null, which prints
                // as "null". Any other type prints "?%".
                if (type == 2) {
                    if (detail != null) {
                        String salaryMonthRate = detail.getSalaryMonthRate();
                        if (salaryMonthRate != null) {
                            strReplace = N5.s_2.C(salaryMonthRate, "-", "");
                        } else {
                            strReplace = null;
                        }
                    } else {
                        strReplace = null;
                    }
                } else {
                    strReplace = "?%";
                }
                trendBuilder.b(String.valueOf(strReplace));
            } finally {
                trendBuilder.d(styleIndex5);
            }
            int styleIndex6 = trendBuilder.f(textStyle);
            try {
                trendBuilder.b(",平均值");
            } finally {
                trendBuilder.d(styleIndex6);
            }
            int styleIndex7 = trendBuilder.f(textStyle3);
            try {
                // Ternary inside string concatenation: type 2 with a null detail gives "￥null",
                // and any other type gives "￥?". The first major name after the comma is appended
                // whatever the type, so it can read "null" too.
                trendBuilder.b("￥" + (type == 2 ? detail != null ? detail.getSalaryMonth() : null : "?") + ","
                        + (detail != null ? detail.getFirstMajorName() : null));
            } finally {
                trendBuilder.d(styleIndex7);
            }
            int styleIndex8 = trendBuilder.f(textStyle);
            try {
                trendBuilder.b("行业平均薪资为");
            } finally {
                trendBuilder.d(styleIndex8);
            }
            int styleIndex9 = trendBuilder.f(textStyle3);
            try {
                trendBuilder.b("￥" + (type == 2 ? detail != null ? detail.getFirstMajorSalary() : null : "?"));
            } finally {
                trendBuilder.d(styleIndex9);
            }
            int styleIndex10 = trendBuilder.f(textStyle);
            try {
                trendBuilder.b("该职位");
            } finally {
                trendBuilder.d(styleIndex10);
            }
            int styleIndex11 = trendBuilder.f(textStyle);
            try {
                String firstMajorRate;
                String comparison;
                // Same rule as the trend word but read from getFirstMajorRate: passing J against
                // "-" gives "低于" (below), and null or other input gives "超过" (exceeds).
                if (detail != null && (firstMajorRate = detail.getFirstMajorRate()) != null
                        && N5.l_2.J(firstMajorRate, "-")) {
                    comparison = "低于";
                } else {
                    comparison = "超过";
                }
                trendBuilder.b(comparison);
            } finally {
                trendBuilder.d(styleIndex11);
            }
            int styleIndex12 = trendBuilder.f(textStyle);
            try {
                trendBuilder.b("行业平均薪资");
            } finally {
                trendBuilder.d(styleIndex12);
            }
            int styleIndex13 = trendBuilder.f(textStyle2);
            try {
                String strReplace2;
                if (type == 2) {
                    if (detail != null) {
                        String firstMajorRate = detail.getFirstMajorRate();
                        if (firstMajorRate != null) {
                            strReplace2 = N5.s_2.C(firstMajorRate, "-", "");
                        } else {
                            strReplace2 = null;
                        }
                    } else {
                        strReplace2 = null;
                    }
                } else {
                    // This placeholder is "?" with no percent sign, unlike the "?%" used for the
                    // monthly rate.
                    strReplace2 = "?";
                }
                trendBuilder.b(String.valueOf(strReplace2));
            } finally {
                trendBuilder.d(styleIndex13);
            }
            // The finished text from g() is handed to z2.c with padding 20 on three sides and 15
            // on top.
            d1.h_2 trendText = trendBuilder.g();
            float topPadding = 15;
            z2.c(trendText, B.c_2.C(modifier, padding, topPadding, padding, padding), 0L, 0L, null, 0L, 0L, 0, false,
                    0, 0, null, null, null, $composer, 48, 524284);
            // Scale argument passed only to the placeholder images, not to the charts or arrows.
            X contentScale = Q0.h_2.a;
            // Each side of this branch opens with its own c0 key and ends with t(), so both paths
            // keep the c0/t count balanced.
            if (type == 2) {
                $composer.c0(560161831);
                // The salary list may be null when detail is null; the chart is given height 250
                // and padding 20 and 10.
                MPAndroidLineChartKt.MPAndroidSalaryTrendChartOrange(detail != null ? detail.getSalaryList() : null,
                        B.c_2.A(N0_2.h(250, N0_2.g(modifier)), padding, spacing), $composer, 48, 0);
                $composer.t();
            } else {
                $composer.c0(560480139);
                U2.h_2 imageRequestBuilder = new U2.h_2((Context) $composer.k(AndroidCompositionLocals_androidKt.c()));
                imageRequestBuilder.c("file:///android_asset/ChaXinChou/模糊背景图-折线图.png");
                K2.r_2.b(imageRequestBuilder.a(), "返回", N0_2.g(modifier), contentScale, null, $composer, 1573296, 4024);
                $composer.t();
            }
            R1_2.e(N0_2.g(modifier), spacing, z_2.d(4294309365L), $composer, 438, 0);
            z2.b("薪酬区间分布情况", B.c_2.D(modifier, padding, padding, 0.0F, 0.0F, 12), 0L, h_2.L(17), y3.b_2.s(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597494, 0, 262060);
            // Builds "[major] median pay is ¥[median], [rate] of [major] pay lies in [range], the
            // highest share".
            d1.e_2 rangeBuilder = new d1.e_2();
            int styleIndex14 = rangeBuilder.f(textStyle3);
            try {
                rangeBuilder.b(String.valueOf(detail != null ? detail.getMajorName() : null));
            } finally {
                rangeBuilder.d(styleIndex14);
            }
            int styleIndex15 = rangeBuilder.f(textStyle);
            try {
                rangeBuilder.b("薪资中位数为");
            } finally {
                rangeBuilder.d(styleIndex15);
            }
            int styleIndex16 = rangeBuilder.f(textStyle3);
            try {
                rangeBuilder.b("￥" + (type == 2 ? detail != null ? detail.getFbSalaryAvg() : null : "?"));
            } finally {
                rangeBuilder.d(styleIndex16);
            }
            int styleIndex17 = rangeBuilder.f(textStyle);
            try {
                rangeBuilder.b(",有");
            } finally {
                rangeBuilder.d(styleIndex17);
            }
            int styleIndex18 = rangeBuilder.f(textStyle2);
            try {
                // The rate is printed through String.valueOf with no currency sign, and with "?"
                // when type is not 2.
                rangeBuilder.b(String.valueOf(type == 2 ? detail != null ? detail.getFbRate() : null : "?"));
            } finally {
                rangeBuilder.d(styleIndex18);
            }
            int styleIndex19 = rangeBuilder.f(textStyle);
            try {
                rangeBuilder.b("的");
            } finally {
                rangeBuilder.d(styleIndex19);
            }
            int styleIndex20 = rangeBuilder.f(textStyle3);
            try {
                rangeBuilder.b(String.valueOf(detail != null ? detail.getMajorName() : null));
            } finally {
                rangeBuilder.d(styleIndex20);
            }
            int styleIndex21 = rangeBuilder.f(textStyle);
            try {
                rangeBuilder.b("的薪资区间为");
            } finally {
                rangeBuilder.d(styleIndex21);
            }
            int styleIndex22 = rangeBuilder.f(textStyle3);
            try {
                // Range remark, or "?" for other types, and "null" if type is 2 but detail is
                // null.
                rangeBuilder.b(String.valueOf(type == 2 ? detail != null ? detail.getFbSalaryRemark() : null : "?"));
            } finally {
                rangeBuilder.d(styleIndex22);
            }
            int styleIndex23 = rangeBuilder.f(textStyle);
            try {
                rangeBuilder.b("，占比最高");
            } finally {
                rangeBuilder.d(styleIndex23);
            }
            d1.h_2 rangeText = rangeBuilder.g();
            float noPadding = 0;
            // Same side padding as the trend text, but bottom padding 0, since the chart or image
            // follows directly.
            z2.c(rangeText, B.c_2.C(modifier, padding, topPadding, padding, noPadding), 0L, 0L, null, 0L, 0L, 0, false,
                    0, 0, null, null, null, $composer, 48, 524284);
            if (type == 2) {
                $composer.c0(561973223);
                // Bar chart of getCes at height 250, with horizontal padding 20 and spacing 10 on
                // one side.
                MPAndroidSalaryRangeBarChartKt.MPAndroidSalaryRangeBarChart(detail != null ? detail.getCes() : null,
                        B.c_2.D(B.c_2.B(N0_2.h(250, N0_2.g(modifier)), padding, 0.0F, 2), 0.0F, 0.0F, 0.0F, spacing, 7),
                        $composer, 48, 0);
                $composer.t();
            } else {
                $composer.c0(562260779);
                U2.h_2 imageRequestBuilder2 = new U2.h_2((Context) $composer.k(AndroidCompositionLocals_androidKt.c()));
                imageRequestBuilder2.c("file:///android_asset/ChaXinChou/模糊背景图-柱状图.png");
                K2.r_2.b(imageRequestBuilder2.a(), "返回", N0_2.g(modifier), contentScale, null, $composer, 1573296,
                        4024);
                $composer.t();
            }
            R1_2.e(N0_2.g(modifier), spacing, z_2.d(4294309365L), $composer, 438, 0);
            z2.b("地区薪酬分布情况", B.c_2.D(modifier, padding, padding, 0.0F, 0.0F, 12), 0L, h_2.L(17), y3.b_2.s(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597494, 0, 262060);
            // Builds "[province] region's [major] pay is highest, median ¥[amount]; the
            // occupation's pay dispersion coefficient is [value], at [level] across all
            // industries, [remark]".
            d1.e_2 regionBuilder = new d1.e_2();
            int styleIndex24 = regionBuilder.f(textStyle3);
            try {
                // Province and major name are shown for every type; only the amounts and the
                // coefficient turn into "?".
                regionBuilder.b(String.valueOf(detail != null ? detail.getProvince() : null));
            } finally {
                regionBuilder.d(styleIndex24);
            }
            int styleIndex25 = regionBuilder.f(textStyle);
            try {
                regionBuilder.b("地区的");
            } finally {
                regionBuilder.d(styleIndex25);
            }
            int styleIndex26 = regionBuilder.f(textStyle3);
            try {
                regionBuilder.b(String.valueOf(detail != null ? detail.getMajorName() : null));
            } finally {
                regionBuilder.d(styleIndex26);
            }
            int styleIndex27 = regionBuilder.f(textStyle);
            try {
                regionBuilder.b("薪资最高，中位值为");
            } finally {
                regionBuilder.d(styleIndex27);
            }
            int styleIndex28 = regionBuilder.f(textStyle3);
            try {
                regionBuilder.b("￥" + (type == 2 ? detail != null ? detail.getMajorSalaryAvg() : null : "?"));
            } finally {
                regionBuilder.d(styleIndex28);
            }
            int styleIndex29 = regionBuilder.f(textStyle);
            try {
                regionBuilder.b("职业的薪资离散系数为");
            } finally {
                regionBuilder.d(styleIndex29);
            }
            int styleIndex30 = regionBuilder.f(textStyle2);
            try {
                regionBuilder.b(String.valueOf(type == 2 ? detail != null ? detail.getSalaryData() : null : "?"));
            } finally {
                regionBuilder.d(styleIndex30);
            }
            int styleIndex31 = regionBuilder.f(textStyle);
            try {
                // Level and remark are appended for every type. Concatenating a null from a
                // missing detail prints "null".
                regionBuilder.b("，在全行业范畴内，处于" + (detail != null ? detail.getLevel() : null) + "水平，"
                        + (detail != null ? detail.getRemark() : null));
            } finally {
                regionBuilder.d(styleIndex31);
            }
            z2.c(regionBuilder.g(), B.c_2.C(modifier, padding, topPadding, padding, noPadding), 0L, 0L, null, 0L, 0L,
                    0, false, 0, 0, null, null, null, $composer, 48, 524284);
            if (type == 2) {
                $composer.c0(563616998);
                // Province bar chart, laid out the same way as the range chart.
                MPAndroidProvinceSalaryBarChartKt.MPAndroidProvinceSalaryBarChart(detail != null
                        ? detail.getProvinceList() : null,
                        B.c_2.D(B.c_2.B(N0_2.h(250, N0_2.g(modifier)), padding, 0.0F, 2), 0.0F, 0.0F, 0.0F, spacing, 7),
                        $composer, 48, 0);
                $composer.t();
            } else {
                $composer.c0(563967050);
                U2.h_2 imageRequestBuilder3 = new U2.h_2((Context) $composer.k(AndroidCompositionLocals_androidKt.c()));
                imageRequestBuilder3.c("file:///android_asset/ChaXinChou/模糊背景图-柱状图2.png");
                K2.r_2.b(imageRequestBuilder3.a(), "返回", N0_2.g(modifier), contentScale, null, $composer, 1573296,
                        4024);
                $composer.t();
            }
            R1_2.e(N0_2.g(modifier), spacing, z_2.d(4294309365L), $composer, 438, 0);
            z2.b("就业岗位薪酬参考", B.c_2.D(modifier, padding, padding, 0.0F, 0.0F, 12), 0L, h_2.L(17), y3.b_2.s(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597494, 0, 262060);
            // Only type 2 gets the job table and its expand toggle; other types get a single table
            // placeholder image.
            if (type == 2) {
                $composer.c0(564740655);
                // Table header row of height 36 with padding 20, using B.i_2.b() as its
                // arrangement, the same one the data rows use.
                s0.r_2 tableHeaderHeight = N0_2.h(36, N0_2.g(B.c_2.C(modifier, padding, padding, padding, noPadding)));
                s0.r_2 tableHeaderModifier = y_2.g(z_2.d(4294638330L), tableHeaderHeight);
                J0_2 tableHeaderPolicy = H0_2.a(B.i_2.b(), verticalAlignment, $composer, 54);
                int compositeKey5 = Long.hashCode(s_2.v($composer));
                q0_2 localMap5 = $composer.A();
                s0.r_2 nodeModifier5 = s0.a_2.c($composer, tableHeaderModifier);
                S0.f_2 nodeFactory5 = g_2.b();
                $composer.g0();
                if ($composer.E()) {
                    $composer.l(nodeFactory5);
                } else {
                    $composer.q0();
                }
                ComposeUtils.bindSpecsAndKeys($composer,
                        ComposeUtils.bindSelectorsWithJ($composer, tableHeaderPolicy, $composer, localMap5,
                                compositeKey5),
                        $composer, $composer, nodeModifier5);
                long headerTextSize = h_2.L(12);
                long headerTextColor = z_2.d(4284900966L);
                // Column titles "job title" and "reference pay range", size 12, with spacing 10 on
                // opposite sides.
                z2.b("岗位名称", B.c_2.D(modifier, spacing, 0.0F, 0.0F, 0.0F, 14), headerTextColor, headerTextSize, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 25014, 0, 262120);
                long headerTextSize2 = h_2.L(12);
                long headerTextColor2 = z_2.d(4284900966L);
                z2.b("参考薪酬区间", B.c_2.D(modifier, 0.0F, 0.0F, spacing, 0.0F, 11), headerTextColor2, headerTextSize2,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 25014, 0, 262120);
                $composer.s();
                // Opens a group around the first-rows loop; the t() right after the loop matches
                // it.
                $composer.c0(-1505789058);
                List<jobList1> jobList;
                int size;
                if (detail != null && (jobList = detail.getJobList()) != null) {
                    size = jobList.size();
                } else {
                    size = 0;
                }
                // At most three rows show before expanding. With 5 jobs shownCount is 3; with 2
                // jobs it is 2; with a null detail or list it is 0 and the loop does not run.
                int shownCount = Math.min(3, size);
                for (int row = 0; row < shownCount; row++) {
                    List<jobList1> rowJobs;
                    jobList1 job;
                    // The list is fetched again for each row, and the index bound comes from the
                    // size read just above.
                    if (detail != null && (rowJobs = detail.getJobList()) != null) {
                        job = rowJobs.get(row);
                    } else {
                        job = null;
                    }
                    // Each job row is 40 high with padding 20 and holds the name and the salary
                    // text.
                    s0.r_2 rowModifier = N0_2.h(40, N0_2.g(B.c_2.B(modifier, padding, 0.0F, 2)));
                    J0_2 rowPolicy = H0_2.a(B.i_2.b(), verticalAlignment, $composer, 54);
                    int rowKey = Long.hashCode(s_2.v($composer));
                    q0_2 rowLocalMap = $composer.A();
                    s0.r_2 rowNodeModifier = s0.a_2.c($composer, rowModifier);
                    S0.f_2 rowNodeFactory = ComposeUtils.reusableNodeFactory(S0.h_2.t, $composer);
                    if ($composer.E()) {
                        $composer.l(rowNodeFactory);
                    } else {
                        $composer.q0();
                    }
                    ComposeUtils.bindSpecsAndKeys($composer,
                            ComposeUtils.bindSelectorsWithJ($composer, rowPolicy, $composer, rowLocalMap, rowKey),
                            $composer, $composer, rowNodeModifier);
                    String name;
                    // A null job or a null name shows an empty string, not "null".
                    if (job == null || (name = job.getName()) == null) {
                        name = "";
                    }
                    long nameSize = h_2.L(14);
                    z2.b(name, B.c_2.D(modifier, spacing, 0.0F, 0.0F, 0.0F, 14), 0L, nameSize, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, $composer, 24624, 0, 262124);
                    String salaryStr;
                    if (job == null || (salaryStr = job.getSalaryStr()) == null) {
                        salaryStr = "";
                    }
                    // The unit "元/月" (yuan per month) is appended with a leading space. For
                    // example "8000-12000" becomes "8000-12000 元/月", and a missing salary becomes
                    // " 元/月".
                    String salaryText = salaryStr.concat(" 元/月");
                    long salarySize = h_2.L(14);
                    z2.b(salaryText, B.c_2.D(modifier, 0.0F, 0.0F, spacing, 0.0F, 11), 0L, salarySize, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, $composer, 24624, 0, 262124);
                    $composer.s();
                }
                // Closes the group opened before the first-rows loop.
                $composer.t();
                List<jobList1> allJobs;
                int totalCount;
                if (detail != null && (allJobs = detail.getJobList()) != null) {
                    totalCount = allJobs.size();
                } else {
                    totalCount = 0;
                }
                // The extra rows and the toggle appear only when more than three jobs exist. With
                // exactly three, the else branch just opens and closes an empty group.
                if (totalCount > 3) {
                    $composer.c0(566182806);
                    // Reads the shared boolean through isExpanded. The rows below appear only
                    // while it is true.
                    if (isExpanded(isExpanded)) {
                        $composer.c0(566147218);
                        List<jobList1> moreJobs;
                        int moreSize;
                        if (detail != null && (moreJobs = detail.getJobList()) != null) {
                            moreSize = moreJobs.size();
                        } else {
                            moreSize = 0;
                        }
                        // Rows after the first three: with 5 jobs, remaining is 2, and the loop
                        // reads indices 3 and 4 through row + 3.
                        int remaining = moreSize - 3;
                        for (int row = 0; row < remaining; row++) {
                            List<jobList1> rowJobs;
                            jobList1 job;
                            if (detail != null && (rowJobs = detail.getJobList()) != null) {
                                job = rowJobs.get(row + 3);
                            } else {
                                job = null;
                            }
                            s0.r_2 rowModifier = N0_2.h(40, N0_2.g(B.c_2.B(modifier, padding, 0.0F, 2)));
                            J0_2 rowPolicy = H0_2.a(B.i_2.b(), verticalAlignment, $composer, 54);
                            int rowKey = Long.hashCode(s_2.v($composer));
                            q0_2 rowLocalMap = $composer.A();
                            s0.r_2 rowNodeModifier = s0.a_2.c($composer, rowModifier);
                            S0.f_2 rowNodeFactory = ComposeUtils.reusableNodeFactory(S0.h_2.t, $composer);
                            if ($composer.E()) {
                                $composer.l(rowNodeFactory);
                            } else {
                                $composer.q0();
                            }
                            ComposeUtils.bindSpecsAndKeys($composer,
                                    ComposeUtils.bindSelectorsWithJ($composer, rowPolicy, $composer, rowLocalMap,
                                            rowKey),
                                    $composer, $composer, rowNodeModifier);
                            String name;
                            if (job == null || (name = job.getName()) == null) {
                                name = "";
                            }
                            long nameSize = h_2.L(14);
                            z2.b(name, B.c_2.D(modifier, spacing, 0.0F, 0.0F, 0.0F, 14), 0L, nameSize, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, $composer, 24624, 0, 262124);
                            String salaryStr;
                            if (job == null || (salaryStr = job.getSalaryStr()) == null) {
                                salaryStr = "";
                            }
                            String salaryText = salaryStr.concat(" 元/月");
                            long salarySize = h_2.L(14);
                            z2.b(salaryText, B.c_2.D(modifier, 0.0F, 0.0F, spacing, 0.0F, 11), 0L, salarySize, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24624, 0, 262124);
                            $composer.s();
                        }
                    } else {
                        // An empty c0 with key 555811353 keeps a partner for the t() that follows.
                        // The same key is used for the empty case of the outer check.
                        $composer.c0(555811353);
                    }
                    $composer.t();
                    // Toggle row with height 20, full width, spacing 10 above and padding 20
                    // below.
                    s0.r_2 toggleModifier = N0_2.g(N0_2.h(padding, B.c_2.D(modifier, 0.0F, spacing, 0.0F, padding, 5)));
                    J0_2 togglePolicy = H0_2.a(B.i_2.a(), s0.c_2.j, $composer, 6);
                    int toggleKey = Long.hashCode(s_2.v($composer));
                    q0_2 toggleLocalMap = $composer.A();
                    s0.r_2 toggleNodeModifier = s0.a_2.c($composer, toggleModifier);
                    S0.f_2 toggleNodeFactory = ComposeUtils.reusableNodeFactory(S0.h_2.t, $composer);
                    if ($composer.E()) {
                        $composer.l(toggleNodeFactory);
                    } else {
                        $composer.q0();
                    }
                    ComposeUtils.bindSpecsAndKeys($composer,
                            ComposeUtils.bindSelectorsWithJ($composer, togglePolicy, $composer, toggleLocalMap,
                                    toggleKey),
                            $composer, $composer, toggleNodeModifier);
                    // When collapsed, the row shows "展开全部" (expand all) with the down-arrow asset.
                    // When expanded, it shows "收起" (collapse) with the up-arrow asset.
                    if (!isExpanded(isExpanded)) {
                        $composer.c0(824374291);
                        long toggleTextSize = h_2.L(14);
                        // Click objects are read back from the composer like the state: each is
                        // made once, when the l_2.a sentinel comes back, and then stored through
                        // n0.
                        Object expandClick = $composer.Q();
                        if (expandClick == empty) {
                            // Each of the four click objects gets a distinct id from 0 to 3 and
                            // the same isExpanded state, so the text and the arrow in both
                            // branches act on one shared boolean.
                            expandClick = new ChaZhiYeThunkFactory(0, isExpanded);
                            $composer.n0(expandClick);
                        }
                        V.s_2.a("展开全部", y_2.n(15, (F5.a_2) expandClick, null, modifier, false), 0L, toggleTextSize,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131060);
                        U2.h_2 imageRequestBuilder4 = new U2.h_2(
                                (Context) $composer.k(AndroidCompositionLocals_androidKt.c()));
                        imageRequestBuilder4.c("file:///android_asset/xiuGaiChengJi/图标-下.png");
                        U2.i_2 arrowRequest = imageRequestBuilder4.a();
                        // Arrow is 16 in size with a 2 gap from the text, and gets its own click
                        // object (id 1 here, 3 in the expanded branch).
                        s0.r_2 arrowModifier = N0_2.l(16, B.c_2.D(modifier, 2, 0.0F, 0.0F, 0.0F, 14));
                        Object arrowClick = $composer.Q();
                        if (arrowClick == empty) {
                            arrowClick = new ChaZhiYeThunkFactory(1, isExpanded);
                            $composer.n0(arrowClick);
                        }
                        K2.r_2.b(arrowRequest, "返回", y_2.n(15, (F5.a_2) arrowClick, null, arrowModifier, false), null,
                                null, $composer, 48, 4088);
                        $composer.t();
                    } else {
                        $composer.c0(825351349);
                        long toggleTextSize = h_2.L(14);
                        Object collapseClick = $composer.Q();
                        if (collapseClick == empty) {
                            collapseClick = new ChaZhiYeThunkFactory(2, isExpanded);
                            $composer.n0(collapseClick);
                        }
                        V.s_2.a("收起", y_2.n(15, (F5.a_2) collapseClick, null, modifier, false), 0L, toggleTextSize,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131060);
                        U2.h_2 imageRequestBuilder5 = new U2.h_2(
                                (Context) $composer.k(AndroidCompositionLocals_androidKt.c()));
                        imageRequestBuilder5.c("file:///android_asset/xiuGaiChengJi/图标-上.png");
                        U2.i_2 arrowRequest = imageRequestBuilder5.a();
                        s0.r_2 arrowModifier = N0_2.l(16, B.c_2.D(modifier, 2, 0.0F, 0.0F, 0.0F, 14));
                        Object arrowClick = $composer.Q();
                        if (arrowClick == empty) {
                            arrowClick = new ChaZhiYeThunkFactory(3, isExpanded);
                            $composer.n0(arrowClick);
                        }
                        K2.r_2.b(arrowRequest, "返回", y_2.n(15, (F5.a_2) arrowClick, null, arrowModifier, false), null,
                                null, $composer, 48, 4088);
                        $composer.t();
                    }
                    // Pairs with the toggle row block.
                    $composer.s();
                } else {
                    $composer.c0(555811353);
                }
                $composer.t();
                $composer.t();
            } else {
                $composer.c0(569448780);
                U2.h_2 imageRequestBuilder6 = new U2.h_2((Context) $composer.k(AndroidCompositionLocals_androidKt.c()));
                // Other types show one blurred form image in place of the whole table and toggle.
                imageRequestBuilder6.c("file:///android_asset/ChaXinChou/模糊背景图-表单.png");
                K2.r_2.b(imageRequestBuilder6.a(), "返回", N0_2.g(modifier), contentScale, null, $composer, 1573296,
                        4024);
                $composer.t();
            }
            long footerSize = h_2.L(12);
            long footerColor = z_2.d(4288256409L);
            // Footer: "job data comes from the national college student employment service
            // platform and major recruitment sites, for reference only". It is shown for every
            // type.
            z2.b("职业数据来源于国家大学生就业服务平台及各大招聘网站，仅供参考", B.c_2.D(modifier, padding, 0.0F, 0.0F, padding, 6),
                    footerColor, footerSize, null, null, 0L, null, k.a(3), 0L, 0, false, 0, 0, null, null, $composer,
                    25014, 0, 261096);
            // Pairs with the outer column block, so every section above sits inside that column.
            $composer.s();
        } else {
            $composer.W();
        }
        // Runs on both paths. When u() returns non-null, f receives an AIDetailCardContent holding
        // the same detail, type and $changed, plus 3.
        v0_2 scopeUpdateScope = $composer.u();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.f(new AIDetailCardContent(detail, type, $changed, 3));
        }
    }

    /**
     * Unboxes the stored value. In this file it is only ever set from Boolean.FALSE or a primitive
     * boolean, so it is never null here.
     */
    private static final boolean isExpanded(b0_2 state) {
        return (Boolean) state.getValue();
    }

    private static final void setExpanded(b0_2 state, boolean z) {
        state.setValue(z);
    }

    /**
     * Flips the expanded flag from its current value: false becomes true and true becomes false.
     * The other three toggle methods do exactly the same, so the id picked by each click object
     * does not change the result.
     */
    private static final A_2 toggleFirst(b0_2 mutableState) {
        setExpanded(mutableState, !isExpanded(mutableState));
        return A_2.a;
    }

    private static final A_2 toggleSecond(b0_2 mutableState) {
        setExpanded(mutableState, !isExpanded(mutableState));
        return A_2.a;
    }

    private static final A_2 toggleThird(b0_2 mutableState) {
        setExpanded(mutableState, !isExpanded(mutableState));
        return A_2.a;
    }

    private static final A_2 toggleFourth(b0_2 mutableState) {
        setExpanded(mutableState, !isExpanded(mutableState));
        return A_2.a;
    }

    /**
     * Calls XinZiFenXi again with the same detail and type, and $changed with bit 0 set and passed
     * through s_2.M. The composer argument is forwarded unchanged.
     */
    private static final A_2 restart(salaryDetail detail, int type, int $changed, m_2 composer, int force) {
        XinZiFenXi(detail, type, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    // Entry points used by the generated lambda classes
    public static A_2 onExpandToggleFourth(b0_2 mutableState) {
        return toggleFourth(mutableState);
    }

    public static A_2 onExpandToggleSecond(b0_2 mutableState) {
        return toggleSecond(mutableState);
    }

    public static A_2 onExpandToggleFirst(b0_2 mutableState) {
        return toggleFirst(mutableState);
    }

    /**
     * Same arguments as restart, forwarded in the same order.
     */
    public static A_2 onRestart(salaryDetail detail, int type, int $changed, m_2 composer, int force) {
        return restart(detail, type, $changed, composer, force);
    }

    public static A_2 onExpandToggleThird(b0_2 mutableState) {
        return toggleThird(mutableState);
    }
}
