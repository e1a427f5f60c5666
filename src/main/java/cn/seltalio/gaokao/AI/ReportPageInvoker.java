/*
 * Packs the arguments for one of two composables into a single two-argument function object. The
 * chat-message constructor sets kind 0, and invoke then renders thinkingMessageContent; the
 * String/List constructor sets kind 1, and invoke renders filterSectionContent. The shared fields
 * are loosely typed so that both shapes fit, and invoke casts them back to what the matching
 * constructor stored.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.network.models.AIChatMessage;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AdvancedFilterBottomSheetKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ReportPageInvoker implements Function2 {
    public final int kind;
    /**
     * Holds an AIChatMessage for kind 0 and a String for kind 1. Likewise, status and detail hold
     * report statuses for kind 0 but Lists for kind 1.
     */
    public final Object payload;
    public final String title;
    public final Object status;
    public final Object detail;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Function1 callback;
    public final int rowIndex;
    public final int columnIndex;

    public ReportPageInvoker(
            final AIChatMessage object,
            final String s,
            final AIReportStatus object2,
            final AIEvaluationReportStatus object3,
            final boolean b,
            final boolean b2,
            final Function1 callback,
            final int rowIndex,
            final int columnIndex
    ) {
        this.kind = 0;
        this.payload = object;
        this.title = s;
        this.status = object2;
        this.detail = object3;
        this.flagOne = b;
        this.flagTwo = b2;
        this.callback = callback;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind is fixed by whichever constructor was used, so the casts in each branch match the
        // types that constructor stored.
        final int kind = this.kind;
        switch (kind) {
            case 0 -> {
                final Composer composer = (Composer) o;
                final int update = (int) ((Integer) o2);
                final AIChatMessage obj = (AIChatMessage) this.payload;
                final AIEvaluationReportStatus obj2 = (AIEvaluationReportStatus) this.detail;
                final AIReportStatus obj3 = (AIReportStatus) this.status;
                return AIDetailPageKt.thinkingMessageContent(obj, this.title, obj3, obj2, this.flagOne, this.flagTwo, this.callback, this.rowIndex, this.columnIndex, composer, update);
            }
            default -> {
                final Composer composer = (Composer) o;
                final int update = (int) ((Integer) o2);
                // The argument order differs from the kind 0 call: title comes first, and the
                // callback comes before the two flags.
                return AdvancedFilterBottomSheetKt.filterSectionContent(this.title, (String) this.payload, (List) this.status, (List) this.detail, this.callback, this.flagOne, this.flagTwo, this.rowIndex, this.columnIndex, composer, update);
            }
        }
    }

    /**
     * Sets kind 1. Any change to these parameter types has to be mirrored by the casts in the
     * default branch of invoke.
     */
    public ReportPageInvoker(
            final String title,
            final String payload,
            final List status,
            final List detail,
            final Function1 callback,
            final boolean flagOne,
            final boolean flagTwo,
            final int rowIndex,
            final int columnIndex
    ) {
        this.kind = 1;
        this.title = title;
        this.payload = payload;
        this.status = status;
        this.detail = detail;
        this.callback = callback;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }
}
