/*
 * Draws a history table for a major group: a card with a title, a header row of four labels, a
 * divider, and one row per MajorGroupHisItem with dividers between rows. HistoryScoreSection lays
 * out the card and the header using TableHeaderCell, then calls HistoryScoreRow for each item.
 * Each row fills four TableCell cells with the year, enrollment count, lowest score and lowest
 * rank. Each drawing method ends by storing a callback in the d field of the object returned by
 * $composer.u(), when that object is not null. TableCellLambda routes back through renderTableCell
 * and renderTableHeaderCell, and the other public render methods forward in the same way to
 * private lambda helpers that rerun their method with bit 0 of $changed set.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major;

import B.H0_2;
import B.J0_2;
import B.L0_2;
import B.N0_2;
import B.w_2;

import S0.e_2;
import S0.f_2;
import S0.g_2;
import S0.h_2;

import b0.R1_2;
import b0.z2;

import cn.seltalio.gaokao.AI.ComposeUtils;
import cn.seltalio.gaokao.AI.widget.AIReportDetail.HistoryScoreInvoker;
import cn.seltalio.gaokao.moNiTianBao.StringBuilderHelpers;
import cn.seltalio.gaokao.network.models.MajorGroupHisItem;

import e0.m_2;
import e0.q0_2;
import e0.r_2;
import e0.s_2;
import e0.v0_2;

import java.util.Iterator;
import java.util.List;

import r5.A_2;

import s0.a_2;
import s0.c_2;
import s0.i_2;
import s0.o_2;

import v.y_2;

import z0.t_2;
import z0.z_2;

public final class HistoryScoreSectionKt {
    /**
     * Bits 1-2 of $dirty describe item; when the caller left them 0, g(item) picks 4 or 2.
     * Example: called with 0 and g false, $dirty is 2, so ($dirty & 3) != 2 is false and the else
     * branch calls W() instead of drawing.
     */
    private static final void HistoryScoreRow(MajorGroupHisItem item, m_2 composer, int $changed) {
        r_2 $composer = (r_2) composer;
        $composer.e0(-187034210);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(item) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.T($dirty & 1, ($dirty & 3) != 2)) {
            o_2 companion = o_2.a;
            s0.r_2 rowModifier = N0_2.f(1.0F, companion);
            i_2 verticalAlignment = c_2.k;
            J0_2 measurePolicy = H0_2.a(B.i_2.a, verticalAlignment, $composer, 48);
            int compoundKeyHash = Long.hashCode($composer.T);
            q0_2 localMap = $composer.m();
            s0.r_2 materialized = a_2.c($composer, rowModifier);
            h_2.t.getClass();
            f_2 factory = g_2.b;
            // Either l(factory) or q0() runs, depending on S. The five s_2 calls after it then
            // pass the policy, local map, key hash and modifier in the same order that the other
            // layouts in this file repeat.
            $composer.g0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            s_2.J(g_2.f, $composer, measurePolicy);
            s_2.J(g_2.e, $composer, localMap);
            s_2.y($composer, compoundKeyHash, g_2.g);
            s_2.F($composer, g_2.h);
            s_2.J(g_2.d, $composer, materialized);
            // Missing or empty values are shown as "-"
            Integer year = item.getYear();
            String yearText;
            if (year == null || (yearText = year.toString()) == null) {
                yearText = "-";
            }
            L0_2 rowScope = L0_2.a;
            // Every body cell gets the same rowScope.b(1.0F, companion, true) as the header cells
            // in HistoryScoreSection, so changing a column means changing both places.
            TableCell(yearText, rowScope.b(1.0F, companion, true), $composer, 0);
            String countText = item.getEnrollmentNum();
            // Only a null count becomes "-"; an empty string is passed through as is, unlike score
            // and rank below, which also map empty text to "-".
            TableCell(countText == null ? "-" : countText, rowScope.b(1.0F, companion, true), $composer, 0);
            String scoreText = item.getLowerScore();
            if (scoreText == null || scoreText.length() <= 0) {
                scoreText = "-";
            }
            TableCell(scoreText, rowScope.b(1.0F, companion, true), $composer, 0);
            String rankText = item.getLowerRank();
            if (rankText == null || rankText.length() <= 0) {
                rankText = "-";
            }
            TableCell(rankText, rowScope.b(1.0F, companion, true), $composer, 0);
            $composer.q(true);
        } else {
            $composer.W();
        }
        v0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new D.m_2($changed, 16, item);
        }
    }

    /**
     * Reruns HistoryScoreRow with bit 0 forced on through $changed | 1 before s_2.M.
     */
    private static final A_2 HistoryScoreRow$lambda$9(MajorGroupHisItem item, int $changed, m_2 composer, int $force) {
        HistoryScoreRow(item, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    /**
     * items uses bits 1-2 of $dirty, chosen by i(items), and groupName uses bits 5-6 (32 or 16),
     * chosen by g. The mask 0x13 gives 18 only when those bits read 2 and 16 and bit 0 is clear.
     * Example: $changed 0 with both checks false gives 2 | 16 = 18, so the else branch calls W().
     */
    public static final void HistoryScoreSection(List<MajorGroupHisItem> items, String groupName, m_2 composer, int $changed) {
        r_2 $composer = (r_2) composer;
        $composer.e0(1658492819);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.i(items) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(groupName) ? 32 : 16;
        }
        v0_2 endRestartGroup;
        HistoryScoreInvoker invoker;
        if ($composer.T($dirty & 1, ($dirty & 0x13) != 18)) {
            // Nothing is drawn without history items
            if (items == null || items.isEmpty()) {
                endRestartGroup = $composer.u();
                if (endRestartGroup != null) {
                    invoker = new HistoryScoreInvoker(items, groupName, $changed, 1);
                    endRestartGroup.d = invoker;
                    return;
                }
                return;
            }
            o_2 companion = o_2.a;
            s0.r_2 background = y_2.f(N0_2.f(1.0F, companion), t_2.e, z_2.b);
            float padding = 16;
            // The padding value of 16 is used both by B.c_2.z here and by the modifier of the
            // header row below.
            s0.r_2 columnModifier = B.c_2.z(padding, background);
            B.y_2 columnPolicy = w_2.a(B.i_2.c, c_2.m, $composer, 0);
            int compoundKeyHash = Long.hashCode($composer.T);
            q0_2 localMap = $composer.m();
            s0.r_2 materialized = a_2.c($composer, columnModifier);
            h_2.t.getClass();
            f_2 factory = g_2.b;
            $composer.g0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            e_2 updater = g_2.f;
            s_2.J(updater, $composer, columnPolicy);
            e_2 updater2 = g_2.e;
            s_2.J(updater2, $composer, localMap);
            Integer keyHash = compoundKeyHash;
            e_2 updater3 = g_2.g;
            s_2.y($composer, keyHash, updater3);
            S0.d_2 updater4 = g_2.h;
            s_2.F($composer, updater4);
            e_2 updater5 = g_2.d;
            s_2.J(updater5, $composer, materialized);
            // Example: groupName "A" gives "历年录取分数线 (A组)"; a null or empty name gives the plain
            // title with no brackets.
            String str = groupName != null && groupName.length() != 0
                    ? "历年录取分数线 (" + groupName + "组)"
                    : "历年录取分数线";
            long titleSize = a4.h_2.L(16);
            h1.s_2 fontWeight = h1.s_2.i;
            z2.b(str, null, z_2.d(4281545523L), titleSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 1597824, 0, 262058);
            s0.r_2 rowModifier = ComposeUtils.spacerThenFillMaxWidth(companion, padding, $composer, companion, 1.0F);
            i_2 verticalAlignment = c_2.k;
            J0_2 rowPolicy = H0_2.a(B.i_2.a, verticalAlignment, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.T);
            q0_2 rowLocalMap = $composer.m();
            s0.r_2 rowMaterialized = a_2.c($composer, rowModifier);
            $composer.g0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.q0();
            }
            s_2.J(updater, $composer, rowPolicy);
            s_2.J(updater2, $composer, rowLocalMap);
            // This helper takes the place of the separate s_2.y and s_2.F calls used for the outer
            // column, with the same updater3 and updater4.
            StringBuilderHelpers.updateCompositeKeyHash(rowKeyHash, $composer, updater3, $composer, updater4);
            s_2.J(updater5, $composer, rowMaterialized);
            L0_2 rowScope = L0_2.a;
            // The four labels follow the order in which HistoryScoreRow fills its cells. Passing 6
            // sets the text bits, so only the modifier goes through g inside TableHeaderCell.
            TableHeaderCell("年份", rowScope.b(1.0F, companion, true), $composer, 6);
            TableHeaderCell("计划数", rowScope.b(1.0F, companion, true), $composer, 6);
            TableHeaderCell("最低分", rowScope.b(1.0F, companion, true), $composer, 6);
            TableHeaderCell("最低位次", rowScope.b(1.0F, companion, true), $composer, 6);
            $composer.q(true);
            float dividerPadding = 8;
            s0.r_2 divider = B.c_2.B(companion, 0.0F, dividerPadding, 1);
            long color = z_2.d(4292927712L);
            float thickness = (float) 0.5;
            // The header divider uses padding 8 and thickness 0.5; the dividers inside the list
            // reuse dividerPadding and thickness with a different colour constant.
            R1_2.d(divider, thickness, color, $composer, 438);
            // The first q(false) after the loop follows this call, and the final q(true) follows
            // the column setup above.
            $composer.c0(708162128);
            Iterator<MajorGroupHisItem> iterator = items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    H5.a_2.O();
                    throw null;
                }
                // Passing 0 leaves the item bits unset, so HistoryScoreRow checks each item with
                // g.
                HistoryScoreRow((MajorGroupHisItem) next, $composer, 0);
                // Divider between rows, none after the last one
                if (index < items.size() - 1) {
                    $composer.c0(1141816187);
                    R1_2.d(B.c_2.B(companion, 0.0F, dividerPadding, 1), thickness, z_2.d(4293980400L), $composer, 438);
                } else {
                    $composer.c0(1139715565);
                }
                // Both branches above call c0 with their own number and share this q(false), so
                // any new branch needs its own c0 call as well.
                $composer.q(false);
                index = nextIndex;
            }
            $composer.q(false);
            $composer.q(true);
        } else {
            $composer.W();
        }
        endRestartGroup = $composer.u();
        if (endRestartGroup == null) {
            return;
        }
        invoker = new HistoryScoreInvoker(items, groupName, $changed, 2);
        endRestartGroup.d = invoker;
    }

    /**
     * This helper and lambda$4 do the same thing; renderEmptyHistoryScoreSection reaches this one
     * and renderHistoryScoreSection reaches lambda$4.
     */
    private static final A_2 HistoryScoreSection$lambda$0(List items, String groupName, int $changed, m_2 composer, int $force) {
        HistoryScoreSection(items, groupName, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    private static final A_2 HistoryScoreSection$lambda$4(List items, String groupName, int $changed, m_2 composer, int $force) {
        HistoryScoreSection(items, groupName, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    /**
     * Draws one body cell at size 14 with new o1.k(3). It differs from TableHeaderCell only in the
     * colour constant, the e0 key, and the kind passed to TableCellLambda (1 here, 0 there).
     */
    private static final void TableCell(String text, s0.r_2 modifier, m_2 composer, int $changed) {
        r_2 $composer = (r_2) composer;
        $composer.e0(627807799);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.g(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(modifier) ? 32 : 16;
        }
        if ($composer.T($dirty & 1, ($dirty & 0x13) != 18)) {
            long fontSize = a4.h_2.L(14);
            // $dirty & 0xe keeps the text bits and $dirty & 0x70 keeps the modifier bits, combined
            // with the fixed value 0x6180.
            z2.b(text, modifier, z_2.d(4281545523L), fontSize, null, null, 0L, null, new o1.k(3), 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty & 0xe | 0x6180 | $dirty & 0x70, 0, 261096);
        } else {
            $composer.W();
        }
        v0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TableCellLambda(text, modifier, $changed, 1);
        }
    }

    private static final A_2 TableCell$lambda$10(String text, s0.r_2 modifier, int $changed, m_2 composer, int $force) {
        TableCell(text, modifier, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    /**
     * Same bit layout as TableCell: text in bits 1-2 and modifier in bits 5-6, with 0x13 compared
     * against 18.
     */
    private static final void TableHeaderCell(String text, s0.r_2 modifier, m_2 composer, int $changed) {
        r_2 $composer = (r_2) composer;
        $composer.e0(-11194454);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.g(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(modifier) ? 32 : 16;
        }
        if ($composer.T($dirty & 1, ($dirty & 0x13) != 18)) {
            long fontSize = a4.h_2.L(14);
            z2.b(text, modifier, z_2.d(4288256409L), fontSize, null, null, 0L, null, new o1.k(3), 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty & 0xe | 0x6180 | $dirty & 0x70, 0, 261096);
        } else {
            $composer.W();
        }
        v0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TableCellLambda(text, modifier, $changed, 0);
        }
    }

    private static final A_2 TableHeaderCell$lambda$5(String text, s0.r_2 modifier, int $changed, m_2 composer, int $force) {
        TableHeaderCell(text, modifier, composer, s_2.M($changed | 1));
        return A_2.a;
    }

    public static A_2 renderHistoryScoreRow(MajorGroupHisItem item, int $changed, m_2 composer, int $force) {
        return HistoryScoreRow$lambda$9(item, $changed, composer, $force);
    }

    /**
     * The argument order differs from the method it reaches: groupName comes before items here,
     * while HistoryScoreSection takes items first.
     */
    public static A_2 renderHistoryScoreSection(String groupName, List items, int $changed, m_2 composer, int $force) {
        return HistoryScoreSection$lambda$4(items, groupName, $changed, composer, $force);
    }

    public static A_2 renderTableCell(String text, s0.r_2 modifier, int $changed, m_2 composer, int $force) {
        return TableCell$lambda$10(text, modifier, $changed, composer, $force);
    }

    public static A_2 renderEmptyHistoryScoreSection(String groupName, List items, int $changed, m_2 composer, int $force) {
        return HistoryScoreSection$lambda$0(items, groupName, $changed, composer, $force);
    }

    public static A_2 renderTableHeaderCell(String text, s0.r_2 modifier, int $changed, m_2 composer, int $force) {
        return TableHeaderCell$lambda$5(text, modifier, $changed, composer, $force);
    }
}
