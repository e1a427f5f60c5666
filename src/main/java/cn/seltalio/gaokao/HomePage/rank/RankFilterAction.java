/*
 * Routes a no-argument call to one of three rank-page filter handlers in RankPageKt, chosen by the
 * kind fixed at construction. Every handler receives the same scope and four filter-state
 * delegates in the same order, and its return value is passed back unchanged.
 */
package cn.seltalio.gaokao.HomePage.rank;

import e0.b0_2;
import e0.d1_2;

public final class RankFilterAction implements F5.a_2 {
    public final int kind;
    public final d1_2 scope;
    public final b0_2 $sortOption$delegate;
    public final b0_2 $provinceFilter$delegate;
    public final b0_2 $rankTypeFilter$delegate;
    public final b0_2 $batchTypeFilter$delegate;
    
    public RankFilterAction(int kind, b0_2 scope, b0_2 $sortOption$delegate, b0_2 $provinceFilter$delegate, b0_2 $rankTypeFilter$delegate, b0_2 $batchTypeFilter$delegate) {
        this.kind = kind;
        // Assigning the b0_2 argument to the d1_2 field compiles only because b0_2 is assignable
        // to d1_2.
        this.scope = scope;
        this.$sortOption$delegate = $sortOption$delegate;
        this.$provinceFilter$delegate = $provinceFilter$delegate;
        this.$rankTypeFilter$delegate = $rankTypeFilter$delegate;
        this.$batchTypeFilter$delegate = $batchTypeFilter$delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return RankPageKt.onBatchTypeFilterClick(scope, $sortOption$delegate, $provinceFilter$delegate, $rankTypeFilter$delegate, $batchTypeFilter$delegate);
            }

            case 1: {
                return RankPageKt.toggleRankTypeFilter(scope, $sortOption$delegate, $provinceFilter$delegate, $rankTypeFilter$delegate, $batchTypeFilter$delegate);
            }

            // Any kind other than 0 or 1, negative values included, falls through to the province
            // toggle.
            default: {
                return RankPageKt.toggleProvinceFilter(scope, $sortOption$delegate, $provinceFilter$delegate, $rankTypeFilter$delegate, $batchTypeFilter$delegate);
            }
        }
    }
}
