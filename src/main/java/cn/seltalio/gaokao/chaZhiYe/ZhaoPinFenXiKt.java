/*
 * Lays out a jobDetail through the composer as nested layout nodes: a bracketed header holding the
 * sample count, a sentence of styled spans built from the people rate and average, two chart
 * sections, two lists of labelled percentage bars, and a closing source note. accessState decides
 * what each section shows. Only the value 2 passes data from detail to the charts and lists; any
 * other value puts an asset image in place of each section and a question mark in place of the
 * rate and the average. Each list shows at most three rows until its remembered Boolean holder is
 * true, and then the remaining rows follow. The private lambda methods negate those holders, and
 * the public static methods at the end forward to them or call ZhaoPinFenXi again with bit 0 of
 * changed set.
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

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.R1_2;
import b0.z2;

import cn.seltalio.gaokao.AI.AIDetailCardContent;
import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.charts.MPAndroidLineChartKt;
import cn.seltalio.gaokao.charts.MPAndroidPieChartKt;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;
import cn.seltalio.gaokao.network.models.jobDetail;
import cn.seltalio.gaokao.network.models.majorJobList;
import cn.seltalio.gaokao.network.models.majorSpecialList;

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

import s0.h_2;
import s0.i_2;
import s0.j_2;
import s0.o_2;

import v.y_2;

import z0.t_2;
import z0.z_2;

/**
 * Has no fields: the only state kept across calls of ZhaoPinFenXi lives in the two b0_2 holders it
 * remembers through the composer, and every other member reads or flips one of those holders or
 * re-enters ZhaoPinFenXi.
 */
public final class ZhaoPinFenXiKt {

    /**
     * detail may be null: the count then reads "0", the major name goes through String.valueOf and
     * reads as the text null, and both lists count as empty, so no row loop runs. changed packs
     * the caller's bits per parameter: bits 1-2 for detail, bits 4-5 for accessState, and bit 0,
     * which the re-entry method always sets. accessState is only ever compared with 2, so any
     * other int, including 0 or a negative value, takes the placeholder paths.
     */
    public static final void ZhaoPinFenXi(jobDetail detail, int accessState, m_2 composerParam, int changed) {
        // These three alignments are fetched once and shared: the first by every box policy, the
        // second by every column policy, the third by the label rows and toggle rows.
        j_2 topStartAlignment = s0.c_2.a;
        h_2 startAlignment = s0.c_2.m;
        i_2 topAlignment = s0.c_2.j;
        r_2 composer = (r_2) composerParam;
        // composer.e0 receives this fixed key before any parameter is checked or any node is
        // emitted.
        composer.e0(-1337882118);
        // Change flags for the two parameters
        int dirty;
        // When changed has neither bit 1 nor bit 2 set, the detail bits are computed here:
        // composer.i(detail) true gives 4 and false gives 2. Otherwise the caller's bits are kept
        // as they are. Example: changed = 0 with i returning true gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.i(detail) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same rule holds for accessState in bits 4-5: 32 when composer.e reports true and 16
        // otherwise. If changed already has either bit, they are left as given.
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(accessState) ? 32 : 16;
        }
        // (dirty & 0x13) keeps bits 0, 1 and 4, and it equals 18 only when bits 1 and 4 are set
        // and bit 0 is clear. That is the pair 2 and 16 assigned above when composer.i and
        // composer.e both return false. Example: dirty = 0x12 gives 18, so T gets false. dirty =
        // 0x14 gives 16, so T gets true. When T returns false, the whole body is replaced by
        // composer.W().
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            // A holder is created only when composer.Q() hands back the emptyValue marker. The new
            // holder, starting at Boolean.FALSE, is then passed to composer.n0; a pass that reads
            // any other value reuses what it read.
            Object specialState = composer.Q();
            e0.e_2 emptyValue = l_2.a;
            if (specialState == emptyValue) {
                specialState = s_2.D(Boolean.FALSE);
                composer.n0(specialState);
            }
            b0_2 majorSpecialExpanded = (b0_2) specialState;
            // jobListExpanded is obtained the same way. Both holders start false, so on a first
            // pass both lists show at most three rows.
            Object jobState = composer.Q();
            if (jobState == emptyValue) {
                jobState = s_2.D(Boolean.FALSE);
                composer.n0(jobState);
            }
            b0_2 jobListExpanded = (b0_2) jobState;
            // normalStyle, highlightStyle and boldStyle are used only by the span builder further
            // down: normal for the fixed words and the trend word, bold for the major name and the
            // average, and highlight for the rate alone.
            H_2 normalStyle = new H_2(z_2.d(4284900966L), a4.h_2.L(14), null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, 65532);
            // The constant behind highlightColor is also passed directly for the count text and
            // for the fill of the special-list bars, so changing it here alters only the rate
            // span.
            long highlightColor = z_2.d(4294916144L);
            h1.s_2 weightCompanion = h1.s_2.b;
            h1.s_2 highlightWeight = y3.b_2.s();
            long highlightSize = a4.h_2.L(14);
            H_2 highlightStyle = new H_2(highlightColor, highlightSize, highlightWeight, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 65528);
            int colorConstant = t_2.j;
            long boldColor = z_2.n();
            h1.s_2 boldWeight = y3.b_2.s();
            long boldSize = a4.h_2.L(14);
            H_2 boldStyle = new H_2(boldColor, boldSize, boldWeight, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65528);
            // modifier is the starting point of every modifier chain in the method. Each node
            // builds its own chain from it rather than from a parent's chain.
            o_2 modifier = o_2.a;
            s0.r_2 fillWidth = N0_2.g(modifier);
            // rootModifier wraps fillWidth with y_2.g and z_2.t(). It goes only to the outermost
            // node, which is paired with the last composer.s() before the tail of the method.
            s0.r_2 rootModifier = y_2.g(z_2.t(), fillWidth);
            B.d_2 verticalArrangement = B.i_2.c;
            B.y_2 rootPolicy = w_2.a(verticalArrangement, startAlignment, composer, 0);
            // Long.hashCode folds the long from s_2.v(composer) into the int that updateColumn
            // receives. Every node below derives its key the same way, just before reading
            // composer.A() and running s0.a_2.c on its modifier.
            int rootKey = Long.hashCode(s_2.v(composer));
            q0_2 rootLocals = composer.A();
            s0.r_2 rootMaterialized = s0.a_2.c(composer, rootModifier);
            // Every node follows the same steps: policy, key, composer.A(), s0.a_2.c on its
            // modifier, and then a factory. composer.E() picks between composer.l(factory) and
            // composer.q0(), and then ComposeUtils.applyModifier gets the update helper's result
            // and the materialized modifier. Each such node is paired with a later composer.s(),
            // and nodes nest in the order they are opened.
            S0.f_2 rootFactory = ComposeUtils.createNodeFactory(S0.h_2.t, composer);
            if (composer.E()) {
                composer.l(rootFactory);
            } else {
                composer.q0();
            }
            // Each policy type always goes to the same helper: B.y_2 from w_2.a to updateColumn,
            // J0_2 from H0_2.a to updateRow, and Q_2 from n_2.d to updateBox.
            ComposeUtils.applyModifier(composer,
                    ComposeUtils.updateColumn(composer, rootPolicy, composer, rootLocals, rootKey), composer, composer,
                    rootMaterialized);
            // The header applies N0_2.h with 90 over N0_2.g(modifier). The two charts use the same
            // pair of calls with 250 and 200, and the toggle rows use it with spacing in the
            // reverse nesting.
            s0.r_2 headerModifier = N0_2.h(90, N0_2.g(modifier));
            i_2 headerAlignment = s0.c_2.k;
            B.s_2 horizontalArrangement = B.i_2.a;
            J0_2 headerPolicy = H0_2.a(horizontalArrangement, headerAlignment, composer, 48);
            int headerKey = Long.hashCode(s_2.v(composer));
            q0_2 headerLocals = composer.A();
            s0.r_2 headerMaterialized = s0.a_2.c(composer, headerModifier);
            S0.f_2 headerFactory = g_2.b();
            // Factories from g_2.b() are preceded by composer.g0(), while factories from
            // ComposeUtils.createNodeFactory are not. Every node in this method takes one of those
            // two forms.
            composer.g0();
            if (composer.E()) {
                composer.l(headerFactory);
            } else {
                composer.q0();
            }
            ComposeUtils.applyModifier(composer,
                    ComposeUtils.updateRow(composer, headerPolicy, composer, headerLocals, headerKey), composer,
                    composer, headerMaterialized);
            long bracketSize = a4.h_2.L(24);
            h1.s_2 bracketWeight = y3.b_2.p();
            long bracketColor = z_2.d(4294958557L);
            // spacing (20) and smallSpacing (10, declared further down) are reused for paddings,
            // the toggle row height and the chart padding, so changing either moves every section
            // at once.
            float spacing = 20;
            // The opening and closing brackets are built the same way except for padding. spacing
            // goes in the first slot of B.c_2.D here, with 14 as the last argument; for the
            // closing bracket it goes in the third slot, with 11. Every other slot is 0.
            z2.b("[", B.c_2.D(modifier, spacing, 0.0F, 0.0F, 0.0F, 14), bracketColor, bracketSize, bracketWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597878, 0, 262056);
            L0_2 rowScope = L0_2.a;
            // The same B.c_2.i call with K0_2.a(rowScope, modifier, 1.0F) comes right before the
            // summary column and right after it, so the column is flanked by two items given the
            // same 1.0F value.
            B.c_2.i(composer, K0_2.a(rowScope, modifier, 1.0F));
            B.y_2 summaryPolicy = w_2.a(verticalArrangement, startAlignment, composer, 0);
            int summaryKey = Long.hashCode(s_2.v(composer));
            q0_2 summaryLocals = composer.A();
            s0.r_2 summaryMaterialized = s0.a_2.c(composer, modifier);
            S0.f_2 summaryFactory = g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.l(summaryFactory);
            } else {
                composer.q0();
            }
            ComposeUtils.applyModifier(composer,
                    ComposeUtils.updateColumn(composer, summaryPolicy, composer, summaryLocals, summaryKey), composer,
                    composer, summaryMaterialized);
            // The count row takes s0.c_2.l rather than one of the shared alignments, and it passes
            // 48 to H0_2.a like the header row.
            J0_2 countRowPolicy = H0_2.a(horizontalArrangement, s0.c_2.l, composer, 48);
            int countRowKey = Long.hashCode(s_2.v(composer));
            q0_2 countRowLocals = composer.A();
            s0.r_2 countRowMaterialized = s0.a_2.c(composer, modifier);
            S0.f_2 countRowFactory = g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.l(countRowFactory);
            } else {
                composer.q0();
            }
            ComposeUtils.applyModifier(composer,
                    ComposeUtils.updateRow(composer, countRowPolicy, composer, countRowLocals, countRowKey), composer,
                    composer, countRowMaterialized);
            // The count row holds, in order, a fixed label, the count box and a second fixed
            // label. Both labels use size 14 and identical trailing arguments.
            z2.b("\u5df2\u8c03\u7814\u7edf\u8ba1", null, 0L, a4.h_2.L(14), null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 24582, 0, 262126);
            // The count sits alone in a box built from n_2.d with topStartAlignment, at size 24,
            // between the two size-14 labels.
            Q_2 countBoxPolicy = n_2.d(topStartAlignment, false);
            int countBoxKey = Long.hashCode(s_2.v(composer));
            q0_2 countBoxLocals = composer.A();
            s0.r_2 countBoxMaterialized = s0.a_2.c(composer, modifier);
            S0.f_2 countBoxFactory = g_2.b();
            composer.g0();
            if (composer.E()) {
                composer.l(countBoxFactory);
            } else {
                composer.q0();
            }
            ComposeUtils.applyModifier(composer,
                    ComposeUtils.updateBox(composer, countBoxPolicy, composer, countBoxLocals, countBoxKey), composer,
                    composer, countBoxMaterialized);
            // A null detail shows "0". Otherwise getCount is boxed as a Long and String.valueOf
            // prints its digits; for example, 1280 gives "1280".
            String countText = String.valueOf(detail != null ? (Object) Long.valueOf(detail.getCount()) : "0");
            long countSize = a4.h_2.L(24);
            z2.b(countText, null, z_2.d(4294916144L), countSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 24960, 0, 262122);
            // Nodes close in this order: this composer.s() ends the count box, the next two end
            // the count row and then the summary column, and the one after the closing bracket
            // ends the header row.
            composer.s();
            z2.b("\u4e2a\u5c97\u4f4d\u62db\u8058\u6837\u672c", null, 0L, a4.h_2.L(14), null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 24582, 0, 262126);
            composer.s();
            long noteSize = a4.h_2.L(12);
            // The note under the count row is a direct child of the summary column, at size 12. It
            // uses the same color constant as the source note at the bottom of the method.
            z2.b("\u4e3a\u5256\u6790\u85aa\u8d44\u7ed3\u6784\u548c\u5e02\u573a\u9700\u6c42\u63d0\u4f9b\u6570\u636e\u652f\u6491",
                    null, z_2.d(4288256409L), noteSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 24966, 0, 262122);
            composer.s();
            B.c_2.i(composer, K0_2.a(rowScope, modifier, 1.0F));
            long closeBracketSize = a4.h_2.L(24);
            h1.s_2 closeBracketWeight = y3.b_2.p();
            long closeBracketColor = z_2.d(4294958557L);
            z2.b("]", B.c_2.D(modifier, 0.0F, 0.0F, spacing, 0.0F, 11), closeBracketColor, closeBracketSize,
                    closeBracketWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597878, 0,
                    262056);
            composer.s();
            float smallSpacing = 10;
            // Before each of the four section titles, the same R1_2.e call is repeated with
            // smallSpacing and a color constant that the bar tracks also use.
            R1_2.e(N0_2.g(modifier), smallSpacing, z_2.d(4294309365L), composer, 438, 0);
            // Every section title pads with spacing in the first two slots and uses size 17,
            // y3.b_2.s() and the same trailing arguments; only the text changes.
            z2.b("\u804c\u4e1a\u62db\u8058\u6570\u91cf\u53d8\u5316", B.c_2.D(modifier, spacing, spacing, 0.0F, 0.0F, 12),
                    0L, a4.h_2.L(17), y3.b_2.s(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597494, 0, 262060);
            // The sentence is appended as seven spans in a fixed order: fixed word, major name,
            // fixed words, trend word, rate, fixed words and average. Each span hands the int
            // returned by builder.f to builder.d in a finally block, so d still gets it when the
            // append throws.
            d1.e_2 builder = new d1.e_2();
            int recentMark = builder.f(normalStyle);
            try {
                builder.b("\u8fd1\u671f");
            } finally {
                builder.d(recentMark);
            }
            int majorNameMark = builder.f(boldStyle);
            try {
                // A null detail or a null major name goes through String.valueOf(Object) and
                // appears as the text null.
                builder.b(String.valueOf(detail != null ? detail.getMajorName() : null));
            } finally {
                builder.d(majorNameMark);
            }
            int countLabelMark = builder.f(normalStyle);
            try {
                builder.b("\u5c97\u4f4d\u62db\u8058\u6570\u91cf");
            } finally {
                builder.d(countLabelMark);
            }
            int trendMark = builder.f(normalStyle);
            try {
                String peopleRate;
                String trendText;
                // The trend word depends only on N5.l_2.J applied to peopleRate and "-". true
                // picks the first word; a null detail, a null rate or a false result picks the
                // second. It is computed for every accessState, so the direction stays visible
                // while the rate number is replaced by "?".
                if (detail != null && (peopleRate = detail.getPeopleRate()) != null && N5.l_2.J(peopleRate, "-")) {
                    trendText = "\u4e0b\u964d";
                } else {
                    trendText = "\u4e0a\u6da8";
                }
                builder.b(trendText);
            } finally {
                builder.d(trendMark);
            }
            int rateMark = builder.f(highlightStyle);
            // placeholder is declared outside the rate span so the average span can use it too.
            // The rate span itself writes the literal "?".
            String placeholder = "?";
            try {
                String rateText;
                // With accessState 2, the rate passes through N5.s_2.C with "-" and "" before it
                // is shown. A null detail or rate leaves rateText null, which String.valueOf turns
                // into the text null. Any other accessState gives "?".
                if (accessState == 2) {
                    if (detail != null) {
                        String peopleRate = detail.getPeopleRate();
                        if (peopleRate != null) {
                            rateText = N5.s_2.C(peopleRate, "-", "");
                        } else {
                            rateText = null;
                        }
                    } else {
                        rateText = null;
                    }
                } else {
                    rateText = "?";
                }
                builder.b(String.valueOf(rateText));
            } finally {
                builder.d(rateMark);
            }
            int averageLabelMark = builder.f(normalStyle);
            try {
                builder.b(",\u5e73\u5747\u503c");
            } finally {
                builder.d(averageLabelMark);
            }
            int averageMark = builder.f(boldStyle);
            try {
                // The average follows the same rule as the rate: accessState 2 shows getPeopleAvg,
                // or null when detail is null, and any other value shows placeholder.
                builder.b(String.valueOf(accessState == 2 ? detail != null ? detail.getPeopleAvg() : null : placeholder));
            } finally {
                builder.d(averageMark);
            }
            // builder.g() is read only after all seven spans are closed. z2.c gets the result with
            // padding spacing, 15, spacing and 0.
            z2.c(builder.g(), B.c_2.C(modifier, spacing, 15, spacing, 0), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                    null, null, composer, 48, 524284);
            // imageScale is shared by all four placeholder images, one for each data section.
            X imageScale = Q0.h_2.a;
            // Real charts only for access state 2, otherwise a blurred placeholder image
            if (accessState == 2) {
                // Each branch of an accessState check opens composer.c0 with its own key and ends
                // with composer.t(). The keys differ between the data branch and the placeholder
                // branch.
                composer.c0(-1266996207);
                // The line chart gets getPeopleList, or null when detail is null, in a slot 250
                // high that is padded using spacing and smallSpacing.
                MPAndroidLineChartKt.MPAndroidPeopleTrendChartOrange(detail != null ? detail.getPeopleList() : null,
                        B.c_2.D(B.c_2.B(N0_2.h(250, N0_2.g(modifier)), spacing, 0.0F, 2), 0.0F, 0.0F, 0.0F,
                                smallSpacing, 7), composer, 48, 0);
                composer.t();
            } else {
                composer.c0(-1266651952);
                // Each placeholder builds a new U2.h_2 from the Context returned by composer.k,
                // gives it an asset path under ChaXinChou, and passes the built request to
                // K2.r_2.b with N0_2.g(modifier) and imageScale. Each section has its own asset;
                // the last two paths differ only by a trailing 2.
                U2.h_2 imageRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                imageRequestBuilder.c("file:///android_asset/ChaXinChou/\u6a21\u7cca\u80cc\u666f\u56fe-\u6298\u7ebf\u56fe.png");
                K2.r_2.b(imageRequestBuilder.a(), "\u8fd4\u56de", N0_2.g(modifier), imageScale, null, composer, 1573296,
                        4024);
                composer.t();
            }
            R1_2.e(N0_2.g(modifier), smallSpacing, z_2.d(4294309365L), composer, 438, 0);
            z2.b("\u62db\u8058\u5b66\u5386\u8981\u6c42", B.c_2.D(modifier, spacing, spacing, 0.0F, 0.0F, 12), 0L,
                    a4.h_2.L(17), y3.b_2.s(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597494,
                    0, 262060);
            if (accessState == 2) {
                composer.c0(-1266023830);
                // The pie chart gets getEduList, or null, in a slot 200 high. Like the line chart,
                // it is drawn only when accessState is 2.
                MPAndroidPieChartKt.MPAndroidEduPieChart(detail != null ? detail.getEduList() : null,
                        B.c_2.A(N0_2.h(200, N0_2.g(modifier)), spacing, smallSpacing), composer, 48, 0);
                composer.t();
            } else {
                composer.c0(-1265734352);
                U2.h_2 imageRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                imageRequestBuilder.c("file:///android_asset/ChaXinChou/\u6a21\u7cca\u80cc\u666f\u56fe-\u997c\u72b6\u56fe.png");
                K2.r_2.b(imageRequestBuilder.a(), "\u8fd4\u56de", N0_2.g(modifier), imageScale, null, composer, 1573296,
                        4024);
                composer.t();
            }
            R1_2.e(N0_2.g(modifier), smallSpacing, z_2.d(4294309365L), composer, 438, 0);
            z2.b("\u62db\u8058\u5b66\u5386\u8981\u6c42", B.c_2.D(modifier, spacing, spacing, 0.0F, 0.0F, 12), 0L,
                    a4.h_2.L(17), y3.b_2.s(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597494,
                    0, 262060);
            // The special-list branch opens two groups. The inner one is closed right after the
            // first-rows loop, and the outer one by the last composer.t() of this branch.
            if (accessState == 2) {
                composer.c0(-1264979905);
                composer.c0(-1703376722);
                List<majorSpecialList> specialList;
                int specialCount;
                // A null detail or a null list counts as 0, so the loop below does not run and no
                // row is emitted.
                if (detail != null && (specialList = detail.getMajorSpecialList()) != null) {
                    specialCount = specialList.size();
                } else {
                    specialCount = 0;
                }
                // First three entries are always shown
                int visibleCount = Math.min(3, specialCount);
                // Example: 5 entries give visibleCount 3, so indexes 0-2 are drawn here and 3 and
                // 4 are left for the expanded block. 2 entries give visibleCount 2 and leave
                // nothing.
                for (int index = 0; index < visibleCount; index++) {
                    List<majorSpecialList> itemList;
                    majorSpecialList item;
                    // The list is fetched again for every row. The null fallback is reached only
                    // if the getter returns null after it returned a list for the count.
                    if (detail != null && (itemList = detail.getMajorSpecialList()) != null) {
                        item = itemList.get(index);
                    } else {
                        item = null;
                    }
                    // Each row is a column that holds a label row and then a bar made of a track
                    // box with a fill inside it.
                    s0.r_2 itemModifier = B.c_2.B(B.c_2.D(N0_2.g(modifier), 0.0F, spacing, 0.0F, 0.0F, 13), spacing,
                            0.0F, 2);
                    B.y_2 itemPolicy = w_2.a(B.i_2.c, startAlignment, composer, 0);
                    int itemKey = Long.hashCode(s_2.v(composer));
                    q0_2 itemLocals = composer.A();
                    s0.r_2 itemMaterialized = s0.a_2.c(composer, itemModifier);
                    S0.f_2 itemFactory = ComposeUtils.createNodeFactory(S0.h_2.t, composer);
                    if (composer.E()) {
                        composer.l(itemFactory);
                    } else {
                        composer.q0();
                    }
                    ComposeUtils.applyModifier(composer,
                            ComposeUtils.updateColumn(composer, itemPolicy, composer, itemLocals, itemKey), composer,
                            composer, itemMaterialized);
                    s0.r_2 labelRowModifier = N0_2.g(modifier);
                    J0_2 labelRowPolicy = H0_2.a(B.i_2.a, topAlignment, composer, 0);
                    int labelRowKey = Long.hashCode(s_2.v(composer));
                    q0_2 labelRowLocals = composer.A();
                    s0.r_2 labelRowMaterialized = s0.a_2.c(composer, labelRowModifier);
                    S0.f_2 labelRowFactory = g_2.b();
                    composer.g0();
                    if (composer.E()) {
                        composer.l(labelRowFactory);
                    } else {
                        composer.q0();
                    }
                    ComposeUtils.applyModifier(composer,
                            ComposeUtils.updateRow(composer, labelRowPolicy, composer, labelRowLocals, labelRowKey),
                            composer, composer, labelRowMaterialized);
                    // The label joins getName, "-" and getBatchName through
                    // StringBuilderHelpers.concatThree. A null item passes null for both name
                    // parts.
                    z2.b(StringBuilderHelpers.concatThree(item != null ? item.getName() : null, "-",
                            item != null ? item.getBatchName() : null), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (!(1.0F > 0.0)) {
                        C.a_2.a("invalid weight; must be greater than zero");
                    }
                    // ComposeUtils.weightSpacer with 1.0F and true sits between the label text and
                    // the percent text inside the label row.
                    ComposeUtils.weightSpacer(1.0F, true, composer);
                    // getRateStr is boxed with Integer.valueOf and handed to
                    // ComposeUtils.appendSuffix together with "%". A null item passes null.
                    z2.b(ComposeUtils.appendSuffix(item != null ? Integer.valueOf(item.getRateStr()) : null, "%"), null,
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    // This composer.s() ends the label row. The track box opened next is its
                    // sibling inside the row column.
                    composer.s();
                    s0.r_2 trackModifier = N0_2.g(modifier);
                    // The track is barHeight (8) high over N0_2.g(modifier), with the divider
                    // color constant. The fill inside it uses the same height.
                    float barHeight = 8;
                    s0.r_2 trackHeightModifier = N0_2.h(barHeight, trackModifier);
                    s0.r_2 trackBackground = y_2.g(z_2.d(4294309365L), trackHeightModifier);
                    Q_2 trackPolicy = n_2.d(topStartAlignment, false);
                    int trackKey = Long.hashCode(s_2.v(composer));
                    q0_2 trackLocals = composer.A();
                    s0.r_2 trackMaterialized = s0.a_2.c(composer, trackBackground);
                    S0.f_2 trackFactory = g_2.b();
                    composer.g0();
                    if (composer.E()) {
                        composer.l(trackFactory);
                    } else {
                        composer.q0();
                    }
                    ComposeUtils.applyModifier(composer,
                            ComposeUtils.updateBox(composer, trackPolicy, composer, trackLocals, trackKey), composer,
                            composer, trackMaterialized);
                    // Bar width follows the percentage
                    s0.r_2 fillModifier = N0_2.h(barHeight,
                            N0_2.f(item != null ? item.getRateStr() / 100.0F : 0.0F, modifier));
                    // The float divisor avoids integer division: a rate of 35 gives 35 / 100.0F =
                    // 0.35F, not 0, and a null item gives 0.0F. The fraction goes to N0_2.f
                    // unchanged, so the bar follows the same number the percent text shows.
                    n_2.a(y_2.g(z_2.d(4294916144L), fillModifier), composer, 0);
                    // The first composer.s() ends the track box and the second ends the row
                    // column, so each iteration closes every node it opened.
                    composer.s();
                    composer.s();
                }
                // Closes the inner group opened before the visible-rows loop.
                composer.t();
                // When the holder is true, rows from index 3 on are added below the first three.
                // With 5 entries, remaining is 2, so indexes 3 and 4 are drawn. With 3 or fewer
                // entries the size check fails and an empty group with key -1271610402 is opened
                // instead.
                if (isMajorSpecialExpanded(majorSpecialExpanded)) {
                    composer.c0(-1264099598);
                    List<majorSpecialList> countList;
                    int totalCount;
                    if (detail != null && (countList = detail.getMajorSpecialList()) != null) {
                        totalCount = countList.size();
                    } else {
                        totalCount = 0;
                    }
                    if (totalCount > 3) {
                        composer.c0(-1264039489);
                        List<majorSpecialList> remainingList;
                        int remainingTotal;
                        if (detail != null && (remainingList = detail.getMajorSpecialList()) != null) {
                            remainingTotal = remainingList.size();
                        } else {
                            remainingTotal = 0;
                        }
                        int remaining = remainingTotal - 3;
                        for (int index = 0; index < remaining; index++) {
                            List<majorSpecialList> rowList;
                            majorSpecialList item;
                            if (detail != null && (rowList = detail.getMajorSpecialList()) != null) {
                                // index + 3 keeps the expanded rows from repeating the first
                                // three. The row body is otherwise the same as in the visible-rows
                                // loop.
                                item = rowList.get(index + 3);
                            } else {
                                item = null;
                            }
                            s0.r_2 itemModifier = B.c_2.B(B.c_2.D(N0_2.g(modifier), 0.0F, spacing, 0.0F, 0.0F, 13),
                                    spacing, 0.0F, 2);
                            B.y_2 itemPolicy = w_2.a(B.i_2.c, startAlignment, composer, 0);
                            int itemKey = Long.hashCode(s_2.v(composer));
                            q0_2 itemLocals = composer.A();
                            s0.r_2 itemMaterialized = s0.a_2.c(composer, itemModifier);
                            S0.f_2 itemFactory = ComposeUtils.createNodeFactory(S0.h_2.t, composer);
                            if (composer.E()) {
                                composer.l(itemFactory);
                            } else {
                                composer.q0();
                            }
                            ComposeUtils.applyModifier(composer,
                                    ComposeUtils.updateColumn(composer, itemPolicy, composer, itemLocals, itemKey),
                                    composer, composer, itemMaterialized);
                            s0.r_2 labelRowModifier = N0_2.g(modifier);
                            J0_2 labelRowPolicy = H0_2.a(B.i_2.a, topAlignment, composer, 0);
                            int labelRowKey = Long.hashCode(s_2.v(composer));
                            q0_2 labelRowLocals = composer.A();
                            s0.r_2 labelRowMaterialized = s0.a_2.c(composer, labelRowModifier);
                            S0.f_2 labelRowFactory = g_2.b();
                            composer.g0();
                            if (composer.E()) {
                                composer.l(labelRowFactory);
                            } else {
                                composer.q0();
                            }
                            ComposeUtils.applyModifier(composer,
                                    ComposeUtils.updateRow(composer, labelRowPolicy, composer, labelRowLocals,
                                            labelRowKey),
                                    composer, composer, labelRowMaterialized);
                            z2.b(StringBuilderHelpers.concatThree(item != null ? item.getName() : null, "-",
                                    item != null ? item.getBatchName() : null), null, 0L, 0L, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                                C.a_2.a("invalid weight; must be greater than zero");
                            }
                            ComposeUtils.weightSpacer(1.0F, true, composer);
                            z2.b(ComposeUtils.appendSuffix(item != null ? Integer.valueOf(item.getRateStr()) : null,
                                    "%"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 0, 0, 262142);
                            composer.s();
                            s0.r_2 trackModifier = N0_2.g(modifier);
                            float barHeight = 8;
                            s0.r_2 trackHeightModifier = N0_2.h(barHeight, trackModifier);
                            s0.r_2 trackBackground = y_2.g(z_2.d(4294309365L), trackHeightModifier);
                            Q_2 trackPolicy = n_2.d(topStartAlignment, false);
                            int trackKey = Long.hashCode(s_2.v(composer));
                            q0_2 trackLocals = composer.A();
                            s0.r_2 trackMaterialized = s0.a_2.c(composer, trackBackground);
                            S0.f_2 trackFactory = g_2.b();
                            composer.g0();
                            if (composer.E()) {
                                composer.l(trackFactory);
                            } else {
                                composer.q0();
                            }
                            ComposeUtils.applyModifier(composer,
                                    ComposeUtils.updateBox(composer, trackPolicy, composer, trackLocals, trackKey),
                                    composer, composer, trackMaterialized);
                            s0.r_2 fillModifier = N0_2.h(barHeight,
                                    N0_2.f(item != null ? item.getRateStr() / 100.0F : 0.0F, modifier));
                            n_2.a(y_2.g(z_2.d(4294916144L), fillModifier), composer, 0);
                            composer.s();
                            composer.s();
                        }
                        // Closes the group opened for the extra rows once every remaining row has
                        // been emitted.
                        composer.t();
                    } else {
                        composer.c0(-1271610402);
                        composer.t();
                    }
                } else {
                    // The collapsed case opens the same key, -1271610402, as the short-list case.
                    // The composer.t() that follows closes whichever group this if/else opened.
                    composer.c0(-1271610402);
                }
                composer.t();
                // The toggle row is spacing high over padding built from smallSpacing and spacing.
                // It passes B.i_2.a(), a call rather than the field used by the label rows, and 6
                // as the last int to H0_2.a.
                s0.r_2 toggleRowModifier = N0_2.g(N0_2.h(spacing, B.c_2.D(modifier, 0.0F, smallSpacing, 0.0F, spacing,
                        5)));
                J0_2 toggleRowPolicy = H0_2.a(B.i_2.a(), topAlignment, composer, 6);
                int toggleRowKey = Long.hashCode(s_2.v(composer));
                q0_2 toggleRowLocals = composer.A();
                s0.r_2 toggleRowMaterialized = s0.a_2.c(composer, toggleRowModifier);
                S0.f_2 toggleRowFactory = ComposeUtils.createNodeFactory(S0.h_2.t, composer);
                if (composer.E()) {
                    composer.l(toggleRowFactory);
                } else {
                    composer.q0();
                }
                ComposeUtils.applyModifier(composer,
                        ComposeUtils.updateRow(composer, toggleRowPolicy, composer, toggleRowLocals, toggleRowKey),
                        composer, composer, toggleRowMaterialized);
                // When collapsed, the row shows one text and the first icon asset under
                // xiuGaiChengJi; when expanded, it shows another text and the second asset. In
                // both states the text and the icon are clickable, and each of the four actions is
                // a ChaZhiYeThunkFactory built around majorSpecialExpanded with its own tag from 4
                // to 7.
                if (!isMajorSpecialExpanded(majorSpecialExpanded)) {
                    composer.c0(-966620782);
                    long toggleTextSize = a4.h_2.L(14);
                    // Actions are remembered like the holders. A ChaZhiYeThunkFactory is created
                    // and passed to composer.n0 only when composer.Q() yields emptyValue;
                    // otherwise the value read is cast to F5.a_2 and reused.
                    Object toggleAction = composer.Q();
                    // expandedState equals majorSpecialExpanded on both paths, so the icon action
                    // below wraps the same holder whether or not the text action was newly
                    // created.
                    b0_2 expandedState;
                    if (toggleAction == emptyValue) {
                        toggleAction = new ChaZhiYeThunkFactory(4, expandedState = majorSpecialExpanded);
                        composer.n0(toggleAction);
                    } else {
                        expandedState = majorSpecialExpanded;
                    }
                    // ComposeUtils.clickable receives 15, the action, null, the base modifier and
                    // false. The icon uses the same call on its own size-16 modifier.
                    V.s_2.a("\u5c55\u5f00\u5168\u90e8",
                            ComposeUtils.clickable(15, (F5.a_2) toggleAction, null, modifier, false), 0L,
                            toggleTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                            131060);
                    U2.h_2 iconRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                    iconRequestBuilder.c("file:///android_asset/xiuGaiChengJi/\u56fe\u6807-\u4e0b.png");
                    U2.i_2 iconRequest = iconRequestBuilder.a();
                    // The icon modifier applies N0_2.l with 16 over padding 2 in the first slot,
                    // the same in the collapsed and expanded states.
                    s0.r_2 iconModifier = N0_2.l(16, B.c_2.D(modifier, 2, 0.0F, 0.0F, 0.0F, 14));
                    Object iconAction = composer.Q();
                    if (iconAction == emptyValue) {
                        iconAction = new ChaZhiYeThunkFactory(5, expandedState);
                        composer.n0(iconAction);
                    }
                    K2.r_2.b(iconRequest, "\u8fd4\u56de",
                            ComposeUtils.clickable(15, (F5.a_2) iconAction, null, iconModifier, false), null, null,
                            composer, 48, 4088);
                    composer.t();
                } else {
                    composer.c0(-965723084);
                    long toggleTextSize = a4.h_2.L(14);
                    Object toggleAction = composer.Q();
                    if (toggleAction == emptyValue) {
                        toggleAction = new ChaZhiYeThunkFactory(6, majorSpecialExpanded);
                        composer.n0(toggleAction);
                    }
                    V.s_2.a("\u6536\u8d77", ComposeUtils.clickable(15, (F5.a_2) toggleAction, null, modifier, false),
                            0L, toggleTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                            131060);
                    U2.h_2 iconRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                    iconRequestBuilder.c("file:///android_asset/xiuGaiChengJi/\u56fe\u6807-\u4e0a.png");
                    U2.i_2 iconRequest = iconRequestBuilder.a();
                    s0.r_2 iconModifier = N0_2.l(16, B.c_2.D(modifier, 2, 0.0F, 0.0F, 0.0F, 14));
                    Object iconAction = composer.Q();
                    if (iconAction == emptyValue) {
                        iconAction = new ChaZhiYeThunkFactory(7, majorSpecialExpanded);
                        composer.n0(iconAction);
                    }
                    K2.r_2.b(iconRequest, "\u8fd4\u56de",
                            ComposeUtils.clickable(15, (F5.a_2) iconAction, null, iconModifier, false), null, null,
                            composer, 48, 4088);
                    composer.t();
                }
                // composer.s() ends the toggle row, and composer.t() closes the outer group of the
                // data branch.
                composer.s();
                composer.t();
            } else {
                // Without access, a single asset image replaces the whole list together with its
                // toggle row, and the holder is not read on this path.
                composer.c0(-1260805042);
                U2.h_2 imageRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                imageRequestBuilder.c("file:///android_asset/ChaXinChou/\u6a21\u7cca\u80cc\u666f\u56fe-\u6a2a\u5411\u67f1\u72b6\u56fe.png");
                K2.r_2.b(imageRequestBuilder.a(), "\u8fd4\u56de", N0_2.g(modifier), imageScale, null, composer, 1573296,
                        4024);
                composer.t();
            }
            // The fourth section uses the same divider and title pattern as the three before it;
            // only the title text differs.
            R1_2.e(N0_2.g(modifier), smallSpacing, z_2.d(4294309365L), composer, 438, 0);
            s0.r_2 companyTitleModifier = B.c_2.D(modifier, spacing, spacing, 0.0F, 0.0F, 12);
            long companyTitleSize = a4.h_2.L(17);
            h1.s_2 titleWeightCompanion = h1.s_2.b;
            z2.b("\u4f01\u4e1a\u7c7b\u578b\u6784\u6210", companyTitleModifier, 0L, companyTitleSize, y3.b_2.s(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597494, 0, 262060);
            // The job list repeats the special-list structure with three differences: the label is
            // getName alone, the bar fill uses a different color constant, and it has its own
            // group keys and action tags 8 to 11.
            if (accessState == 2) {
                composer.c0(-1260052579);
                composer.c0(-1703217696);
                List<majorJobList> jobList;
                int jobCount;
                if (detail != null && (jobList = detail.getMajorJobList()) != null) {
                    jobCount = jobList.size();
                } else {
                    jobCount = 0;
                }
                // Same cap as the special list: at most the first three entries are drawn while
                // jobListExpanded is false.
                int visibleCount = Math.min(3, jobCount);
                for (int index = 0; index < visibleCount; index++) {
                    List<majorJobList> itemList;
                    majorJobList item;
                    if (detail != null && (itemList = detail.getMajorJobList()) != null) {
                        item = itemList.get(index);
                    } else {
                        item = null;
                    }
                    s0.r_2 itemModifier = B.c_2.B(B.c_2.D(N0_2.g(modifier), 0.0F, spacing, 0.0F, 0.0F, 13), spacing,
                            0.0F, 2);
                    B.y_2 itemPolicy = w_2.a(B.i_2.c, startAlignment, composer, 0);
                    int itemKey = Long.hashCode(s_2.v(composer));
                    q0_2 itemLocals = composer.A();
                    s0.r_2 itemMaterialized = s0.a_2.c(composer, itemModifier);
                    S0.f_2 itemFactory = ComposeUtils.createNodeFactory(S0.h_2.t, composer);
                    if (composer.E()) {
                        composer.l(itemFactory);
                    } else {
                        composer.q0();
                    }
                    ComposeUtils.applyModifier(composer,
                            ComposeUtils.updateColumn(composer, itemPolicy, composer, itemLocals, itemKey), composer,
                            composer, itemMaterialized);
                    s0.r_2 labelRowModifier = N0_2.g(modifier);
                    J0_2 labelRowPolicy = H0_2.a(B.i_2.a, topAlignment, composer, 0);
                    int labelRowKey = Long.hashCode(s_2.v(composer));
                    q0_2 labelRowLocals = composer.A();
                    s0.r_2 labelRowMaterialized = s0.a_2.c(composer, labelRowModifier);
                    S0.f_2 labelRowFactory = g_2.b();
                    composer.g0();
                    if (composer.E()) {
                        composer.l(labelRowFactory);
                    } else {
                        composer.q0();
                    }
                    ComposeUtils.applyModifier(composer,
                            ComposeUtils.updateRow(composer, labelRowPolicy, composer, labelRowLocals, labelRowKey),
                            composer, composer, labelRowMaterialized);
                    z2.b(String.valueOf(item != null ? item.getName() : null), null, 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if ((1.0F > 0.0 ? 1 : 0) == 0) {
                        C.a_2.a("invalid weight; must be greater than zero");
                    }
                    ComposeUtils.weightSpacer(1.0F, true, composer);
                    z2.b(ComposeUtils.appendSuffix(item != null ? Integer.valueOf(item.getRateStr()) : null, "%"), null,
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    composer.s();
                    s0.r_2 trackModifier = N0_2.g(modifier);
                    float barHeight = 8;
                    s0.r_2 trackHeightModifier = N0_2.h(barHeight, trackModifier);
                    s0.r_2 trackBackground = y_2.g(z_2.d(4294309365L), trackHeightModifier);
                    Q_2 trackPolicy = n_2.d(topStartAlignment, false);
                    int trackKey = Long.hashCode(s_2.v(composer));
                    q0_2 trackLocals = composer.A();
                    s0.r_2 trackMaterialized = s0.a_2.c(composer, trackBackground);
                    S0.f_2 trackFactory = g_2.b();
                    composer.g0();
                    if (composer.E()) {
                        composer.l(trackFactory);
                    } else {
                        composer.q0();
                    }
                    ComposeUtils.applyModifier(composer,
                            ComposeUtils.updateBox(composer, trackPolicy, composer, trackLocals, trackKey), composer,
                            composer, trackMaterialized);
                    s0.r_2 fillModifier = N0_2.h(barHeight,
                            N0_2.f(item != null ? item.getRateStr() / 100.0F : 0.0F, modifier));
                    // This fill color constant differs from the one in the special list, while the
                    // track behind it uses the same divider color.
                    n_2.a(y_2.g(z_2.d(4294930496L), fillModifier), composer, 0);
                    composer.s();
                    composer.s();
                }
                composer.t();
                if (isJobListExpanded(jobListExpanded)) {
                    composer.c0(-1259218524);
                    List<majorJobList> countList;
                    int totalCount;
                    if (detail != null && (countList = detail.getMajorJobList()) != null) {
                        totalCount = countList.size();
                    } else {
                        totalCount = 0;
                    }
                    // Same threshold as the special list: with 4 entries, remaining is 1 and only
                    // index 3 is added.
                    if (totalCount > 3) {
                        composer.c0(-1259162259);
                        List<majorJobList> remainingList;
                        int remainingTotal;
                        if (detail != null && (remainingList = detail.getMajorJobList()) != null) {
                            remainingTotal = remainingList.size();
                        } else {
                            remainingTotal = 0;
                        }
                        int remaining = remainingTotal - 3;
                        for (int index = 0; index < remaining; index++) {
                            List<majorJobList> rowList;
                            majorJobList item;
                            if (detail != null && (rowList = detail.getMajorJobList()) != null) {
                                // index + 3 skips the three rows already drawn above, exactly as
                                // in the special list.
                                item = rowList.get(index + 3);
                            } else {
                                item = null;
                            }
                            s0.r_2 itemModifier = B.c_2.B(B.c_2.D(N0_2.g(modifier), 0.0F, spacing, 0.0F, 0.0F, 13),
                                    spacing, 0.0F, 2);
                            B.y_2 itemPolicy = w_2.a(B.i_2.c, startAlignment, composer, 0);
                            int itemKey = Long.hashCode(s_2.v(composer));
                            q0_2 itemLocals = composer.A();
                            s0.r_2 itemMaterialized = s0.a_2.c(composer, itemModifier);
                            S0.f_2 itemFactory = ComposeUtils.createNodeFactory(S0.h_2.t, composer);
                            if (composer.E()) {
                                composer.l(itemFactory);
                            } else {
                                composer.q0();
                            }
                            ComposeUtils.applyModifier(composer,
                                    ComposeUtils.updateColumn(composer, itemPolicy, composer, itemLocals, itemKey),
                                    composer, composer, itemMaterialized);
                            s0.r_2 labelRowModifier = N0_2.g(modifier);
                            J0_2 labelRowPolicy = H0_2.a(B.i_2.a, topAlignment, composer, 0);
                            int labelRowKey = Long.hashCode(s_2.v(composer));
                            q0_2 labelRowLocals = composer.A();
                            s0.r_2 labelRowMaterialized = s0.a_2.c(composer, labelRowModifier);
                            S0.f_2 labelRowFactory = g_2.b();
                            composer.g0();
                            if (composer.E()) {
                                composer.l(labelRowFactory);
                            } else {
                                composer.q0();
                            }
                            ComposeUtils.applyModifier(composer,
                                    ComposeUtils.updateRow(composer, labelRowPolicy, composer, labelRowLocals,
                                            labelRowKey),
                                    composer, composer, labelRowMaterialized);
                            z2.b(String.valueOf(item != null ? item.getName() : null), null, 0L, 0L, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                                C.a_2.a("invalid weight; must be greater than zero");
                            }
                            ComposeUtils.weightSpacer(1.0F, true, composer);
                            z2.b(ComposeUtils.appendSuffix(item != null ? Integer.valueOf(item.getRateStr()) : null,
                                    "%"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 0, 0, 262142);
                            composer.s();
                            s0.r_2 trackModifier = N0_2.g(modifier);
                            float barHeight = 8;
                            s0.r_2 trackHeightModifier = N0_2.h(barHeight, trackModifier);
                            s0.r_2 trackBackground = y_2.g(z_2.d(4294309365L), trackHeightModifier);
                            Q_2 trackPolicy = n_2.d(topStartAlignment, false);
                            int trackKey = Long.hashCode(s_2.v(composer));
                            q0_2 trackLocals = composer.A();
                            s0.r_2 trackMaterialized = s0.a_2.c(composer, trackBackground);
                            S0.f_2 trackFactory = g_2.b();
                            composer.g0();
                            if (composer.E()) {
                                composer.l(trackFactory);
                            } else {
                                composer.q0();
                            }
                            ComposeUtils.applyModifier(composer,
                                    ComposeUtils.updateBox(composer, trackPolicy, composer, trackLocals, trackKey),
                                    composer, composer, trackMaterialized);
                            s0.r_2 fillModifier = N0_2.h(barHeight,
                                    N0_2.f(item != null ? item.getRateStr() / 100.0F : 0.0F, modifier));
                            n_2.a(y_2.g(z_2.d(4294930496L), fillModifier), composer, 0);
                            composer.s();
                            composer.s();
                        }
                    } else {
                        composer.c0(-1271610402);
                    }
                    composer.t();
                } else {
                    composer.c0(-1271610402);
                }
                composer.t();
                s0.r_2 toggleRowModifier = N0_2.g(N0_2.h(spacing, B.c_2.D(modifier, 0.0F, smallSpacing, 0.0F, spacing,
                        5)));
                J0_2 toggleRowPolicy = H0_2.a(B.i_2.a(), topAlignment, composer, 6);
                int toggleRowKey = Long.hashCode(s_2.v(composer));
                q0_2 toggleRowLocals = composer.A();
                s0.r_2 toggleRowMaterialized = s0.a_2.c(composer, toggleRowModifier);
                S0.f_2 toggleRowFactory = ComposeUtils.createNodeFactory(S0.h_2.t, composer);
                if (composer.E()) {
                    composer.l(toggleRowFactory);
                } else {
                    composer.q0();
                }
                ComposeUtils.applyModifier(composer,
                        ComposeUtils.updateRow(composer, toggleRowPolicy, composer, toggleRowLocals, toggleRowKey),
                        composer, composer, toggleRowMaterialized);
                // Same toggle layout as the special list, but every action is built around
                // jobListExpanded, with tags 8 and 9 when collapsed and 10 and 11 when expanded.
                if (!isJobListExpanded(jobListExpanded)) {
                    composer.c0(-1061313);
                    long toggleTextSize = a4.h_2.L(14);
                    Object toggleAction = composer.Q();
                    b0_2 expandedState;
                    // expandedState equals jobListExpanded on both paths, so the icon action wraps
                    // the same holder as the text action.
                    if (toggleAction == emptyValue) {
                        toggleAction = new ChaZhiYeThunkFactory(8, expandedState = jobListExpanded);
                        composer.n0(toggleAction);
                    } else {
                        expandedState = jobListExpanded;
                    }
                    V.s_2.a("\u5c55\u5f00\u5168\u90e8",
                            ComposeUtils.clickable(15, (F5.a_2) toggleAction, null, modifier, false), 0L,
                            toggleTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                            131060);
                    U2.h_2 iconRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                    iconRequestBuilder.c("file:///android_asset/xiuGaiChengJi/\u56fe\u6807-\u4e0b.png");
                    U2.i_2 iconRequest = iconRequestBuilder.a();
                    s0.r_2 iconModifier = N0_2.l(16, B.c_2.D(modifier, 2, 0.0F, 0.0F, 0.0F, 14));
                    Object iconAction = composer.Q();
                    if (iconAction == emptyValue) {
                        iconAction = new ChaZhiYeThunkFactory(9, expandedState);
                        composer.n0(iconAction);
                    }
                    K2.r_2.b(iconRequest, "\u8fd4\u56de",
                            ComposeUtils.clickable(15, (F5.a_2) iconAction, null, iconModifier, false), null, null,
                            composer, 48, 4088);
                    composer.t();
                } else {
                    composer.c0(-175519);
                    long toggleTextSize = a4.h_2.L(14);
                    Object toggleAction = composer.Q();
                    if (toggleAction == emptyValue) {
                        toggleAction = new ChaZhiYeThunkFactory(10, jobListExpanded);
                        composer.n0(toggleAction);
                    }
                    V.s_2.a("\u6536\u8d77", ComposeUtils.clickable(15, (F5.a_2) toggleAction, null, modifier, false),
                            0L, toggleTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                            131060);
                    U2.h_2 iconRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                    iconRequestBuilder.c("file:///android_asset/xiuGaiChengJi/\u56fe\u6807-\u4e0a.png");
                    U2.i_2 iconRequest = iconRequestBuilder.a();
                    s0.r_2 iconModifier = N0_2.l(16, B.c_2.D(modifier, 2, 0.0F, 0.0F, 0.0F, 14));
                    Object iconAction = composer.Q();
                    if (iconAction == emptyValue) {
                        iconAction = new ChaZhiYeThunkFactory(11, jobListExpanded);
                        composer.n0(iconAction);
                    }
                    K2.r_2.b(iconRequest, "\u8fd4\u56de",
                            ComposeUtils.clickable(15, (F5.a_2) iconAction, null, iconModifier, false), null, null,
                            composer, 48, 4088);
                    composer.t();
                }
                composer.s();
                composer.t();
            } else {
                composer.c0(-1255998771);
                // The placeholder for the job list uses the asset whose path ends in 2, which
                // keeps it apart from the special-list placeholder.
                U2.h_2 imageRequestBuilder = new U2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.c()));
                imageRequestBuilder.c("file:///android_asset/ChaXinChou/\u6a21\u7cca\u80cc\u666f\u56fe-\u6a2a\u5411\u67f1\u72b6\u56fe2.png");
                K2.r_2.b(imageRequestBuilder.a(), "\u8fd4\u56de", N0_2.g(modifier), imageScale, null, composer, 1573296,
                        4024);
                composer.t();
            }
            long sourceNoteSize = a4.h_2.L(12);
            long sourceNoteColor = z_2.d(4288256409L);
            // The source note is size 12, uses the same color constant as the note under the
            // count, receives k.a(3), and pads with spacing in the first and fourth slots.
            z2.b("\u804c\u4e1a\u6570\u636e\u6765\u6e90\u4e8e\u56fd\u5bb6\u5927\u5b66\u751f\u5c31\u4e1a\u670d\u52a1\u5e73\u53f0\u53ca\u5404\u5927\u62db\u8058\u7f51\u7ad9\uff0c\u4ec5\u4f9b\u53c2\u8003",
                    B.c_2.D(modifier, spacing, 0.0F, 0.0F, spacing, 6), sourceNoteColor, sourceNoteSize, null, null, 0L,
                    null, k.a(3), 0L, 0, false, 0, 0, null, null, composer, 25014, 0, 261096);
            // Ends the outermost node, after every section has been added to it.
            composer.s();
        } else {
            // Taken when composer.T returns false. None of the nodes, holders or actions above are
            // touched on this path.
            composer.W();
        }
        // composer.u() is read after either path. When it is non-null, scope.f gets an
        // AIDetailCardContent built from detail, accessState, the caller's changed (not dirty) and
        // 4.
        v0_2 scope = composer.u();
        if (scope != null) {
            scope.f(new AIDetailCardContent(detail, accessState, changed, 4));
        }
    }

    /**
     * Unboxes the Boolean in state. The holders start at Boolean.FALSE, and this class writes them
     * only through autoboxed primitives, so no null that reaches this unboxing comes from here.
     */
    private static final boolean isMajorSpecialExpanded(b0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * The written value is autoboxed. Reading it back through isMajorSpecialExpanded on a later
     * pass decides whether rows past the third are drawn and which toggle text and icon appear.
     */
    private static final void setMajorSpecialExpanded(b0_2 state, boolean expanded) {
        state.setValue(expanded);
    }

    /**
     * Same unboxing as isMajorSpecialExpanded, for the job-list holder.
     */
    private static final boolean isJobListExpanded(b0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * On a later pass, this value decides whether job rows past the third are drawn and which
     * toggle text and icon appear.
     */
    private static final void setJobListExpanded(b0_2 state, boolean expanded) {
        state.setValue(expanded);
    }

    /**
     * Each of the four special-list toggles reads the holder and writes its negation, so false
     * becomes true and true becomes false, then returns A_2.a. The four bodies are identical, so
     * which one runs does not change the result.
     */
    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$34$lambda$27$lambda$26(b0_2 state) {
        setMajorSpecialExpanded(state, !isMajorSpecialExpanded(state));
        return A_2.a;
    }

    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$34$lambda$29$lambda$28(b0_2 state) {
        setMajorSpecialExpanded(state, !isMajorSpecialExpanded(state));
        return A_2.a;
    }

    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$34$lambda$31$lambda$30(b0_2 state) {
        setMajorSpecialExpanded(state, !isMajorSpecialExpanded(state));
        return A_2.a;
    }

    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$34$lambda$33$lambda$32(b0_2 state) {
        setMajorSpecialExpanded(state, !isMajorSpecialExpanded(state));
        return A_2.a;
    }

    /**
     * The four job-list toggles mirror the special-list ones: each negates the holder it is given
     * and returns A_2.a.
     */
    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$51$lambda$44$lambda$43(b0_2 state) {
        setJobListExpanded(state, !isJobListExpanded(state));
        return A_2.a;
    }

    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$51$lambda$46$lambda$45(b0_2 state) {
        setJobListExpanded(state, !isJobListExpanded(state));
        return A_2.a;
    }

    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$51$lambda$48$lambda$47(b0_2 state) {
        setJobListExpanded(state, !isJobListExpanded(state));
        return A_2.a;
    }

    private static final A_2 ZhaoPinFenXi$lambda$52$lambda$51$lambda$50$lambda$49(b0_2 state) {
        setJobListExpanded(state, !isJobListExpanded(state));
        return A_2.a;
    }

    /**
     * force is never read. changed | 1 sets bit 0 before the value goes through s_2.M, and the
     * result becomes ZhaoPinFenXi's last argument.
     */
    private static final A_2 ZhaoPinFenXi$lambda$53(jobDetail detail, int accessState, int changed, m_2 composer,
            int force) {
        ZhaoPinFenXi(detail, accessState, composer, s_2.M(changed | 1));
        return A_2.a;
    }

    // Entry points used by the lambda classes
    public static A_2 toggleJobListExpandedFromCollapseIcon(b0_2 state) {
        // Each public method forwards its state to one private toggle. The four with MajorSpecial
        // in the name reach setMajorSpecialExpanded and the four with JobList reach
        // setJobListExpanded, but the holder actually flipped is whichever state is passed in.
        return ZhaoPinFenXi$lambda$52$lambda$51$lambda$50$lambda$49(state);
    }

    public static A_2 toggleJobListExpandedFromMoreIcon(b0_2 state) {
        return ZhaoPinFenXi$lambda$52$lambda$51$lambda$46$lambda$45(state);
    }

    /**
     * Forwards all five values unchanged; the private method it reaches ignores force.
     */
    public static A_2 recomposeZhaoPinFenXi(jobDetail detail, int accessState, int changed, m_2 composer, int force) {
        return ZhaoPinFenXi$lambda$53(detail, accessState, changed, composer, force);
    }

    /**
     * The suffix in the public name does not change the effect: any of the special-list forwarders
     * negates the holder it receives.
     */
    public static A_2 toggleMajorSpecialExpandedFromMoreLabel(b0_2 state) {
        return ZhaoPinFenXi$lambda$52$lambda$34$lambda$27$lambda$26(state);
    }

    public static A_2 toggleMajorSpecialExpandedFromCollapse(b0_2 state) {
        return ZhaoPinFenXi$lambda$52$lambda$34$lambda$31$lambda$30(state);
    }

    public static A_2 toggleMajorSpecialExpandedFromMoreIcon(b0_2 state) {
        return ZhaoPinFenXi$lambda$52$lambda$34$lambda$29$lambda$28(state);
    }

    public static A_2 toggleJobListExpandedFromCollapse(b0_2 state) {
        return ZhaoPinFenXi$lambda$52$lambda$51$lambda$48$lambda$47(state);
    }

    public static A_2 toggleJobListExpandedFromMoreLabel(b0_2 state) {
        return ZhaoPinFenXi$lambda$52$lambda$51$lambda$44$lambda$43(state);
    }

    public static A_2 toggleMajorSpecialExpandedFromCollapseIcon(b0_2 state) {
        return ZhaoPinFenXi$lambda$52$lambda$34$lambda$33$lambda$32(state);
    }
}
