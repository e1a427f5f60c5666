/*
 * Reads one value from a captured InfoViewModel through a zero-argument invoke, so the value is
 * fetched again on every call rather than once at construction.
 */
package cn.seltalio.gaokao.admission;

import cn.seltalio.gaokao.woDe.InfoViewModel;

public final class LqlInfoLambda implements F5.a_2 {
    // selects which function this lambda forwards to
    public final int kind;
    public final InfoViewModel viewModel;

    public LqlInfoLambda(InfoViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the user's subject, 1 the score and 2 the rank number. Any other value
        // falls through to the province.
        switch (kind) {
            case 0:
                return LQL_search_pageKt.getUserSubject(this.viewModel);
            case 1:
                return LQL_search_pageKt.getScore(this.viewModel);
            case 2:
                return LQL_search_pageKt.getRankNum(this.viewModel);
            default:
                return LQL_search_pageKt.getUserProvince(this.viewModel);
        }
    }
}
