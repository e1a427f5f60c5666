/*
 * Holds an AIViewModel, a Context and four callbacks, and on invoke with an
 * AspirationList2026Response passes them all, plus the response, to one of two handlers on the AI
 * detail page. Kind 0 picks the aspiration result handler and any other kind the list response
 * handler.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import cn.seltalio.gaokao.network.models.AspirationList2026Response;

import e0.b0_2;
import e0.d1_2;

public final class AspirationResponseHandler implements F5.c_2 {
    public final int kind;
    public final b0_2 onLoaded;
    public final AIViewModel viewModel;
    public final d1_2 detailState;
    public final Context context;
    public final d1_2 onError;
    public final b0_2 onRetry;

    /**
     * DetailState arrives as a b0_2 but is stored in a d1_2 field; kind is taken as given and not
     * checked.
     */
    public AspirationResponseHandler(AIViewModel viewModel, b0_2 onLoaded, b0_2 detailState, Context context, b0_2 onError, b0_2 onRetry, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onLoaded = onLoaded;
        this.detailState = detailState;
        this.context = context;
        this.onError = onError;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object object) {
        // Both branches pass the stored values in the same order with the response last, so only
        // kind changes the target.
        switch (this.kind) {
            case 0: {
                AspirationList2026Response response = (AspirationList2026Response) object;
                return AIDetailPageKt.aiDetailPageAspirationResult(this.viewModel, this.onLoaded, this.detailState, this.context, this.onError, this.onRetry, response);
            }
        }
        AspirationList2026Response response = (AspirationList2026Response) object;
        return AIDetailPageKt.handleAspirationListResponse(this.viewModel, this.onLoaded, this.detailState, this.context, this.onError, this.onRetry, response);
    }
}
