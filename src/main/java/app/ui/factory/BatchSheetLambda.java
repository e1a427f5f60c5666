/*
 * Captures a builder function and a batch item and, when invoked with no arguments, hands both to
 * one of two batch handlers chosen by kind, returning that handler's result.
 */
package app.ui.factory;

import cn.seltalio.gaokao.AI.widget.AIPrefer.BatchSelectionBottomSheetKt;
import cn.seltalio.gaokao.HomePage.widget.mainPage.BatchSheetKt;
import cn.seltalio.gaokao.network.models.MatchIndexBatchItem;

import functions.NoArgFunction;
import functions.OneArgFunction;

public final class BatchSheetLambda implements NoArgFunction {

    public final int kind;
    public final OneArgFunction builder;
    public final MatchIndexBatchItem item;

    public BatchSheetLambda(OneArgFunction builder, MatchIndexBatchItem item, int kind) {
        super();
        this.kind = kind;
        this.builder = builder;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes to the batch sheet click handler; any other value, not only 1, goes to the
        // bottom-sheet selection handler.
        switch (this.kind) {
            case 0:
                return BatchSheetKt.onBatchClicked(builder, item);
            default:
                return BatchSelectionBottomSheetKt.onBatchItemSelected(builder, item);
        }
    }

}
