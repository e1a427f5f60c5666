/*
 * Captures the inputs for a rank-difference text call and replays them on invoke, calling
 * invokeRankDiffText for kind 0 and invokeRankDiffTextAgain for any other kind. Both targets
 * receive the same nine stored values in the same order, followed by the first argument cast to
 * e0.m_2 and the second unboxed as Integer.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.e_2;

public final class RankDiffFunction implements e_2 {
    public final String name;
    public final String code;
    public final String level;
    public final String region;
    public final s0.r_2 filter;
    /**
     * minRank and maxRank are longs while startIndex and endIndex are ints. The constructor does
     * not check that min is at most max or that start comes before end, so any such ordering is
     * left to the target functions.
     */
    public final long minRank;
    public final long maxRank;
    public final int startIndex;
    public final int endIndex;

    public final int kind;


    public RankDiffFunction(String name, String code, String level, String region, s0.r_2 filter, long minRank, long maxRank, int startIndex, int endIndex, int kind) {
        this.kind = kind;
        this.name = name;
        this.code = code;
        this.level = level;
        this.region = region;
        this.filter = filter;
        this.minRank = minRank;
        this.maxRank = maxRank;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override // F5.e_2
    public final Object invoke(Object composerObject, Object changedObject) {
        // kind is not validated, so values such as 5 or -1 take the default branch.
        switch (this.kind) {
            case 0: {
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return RankDiffUtilsKt.invokeRankDiffText(this.name, this.code, this.level, this.region, this.filter, this.minRank, this.maxRank, this.startIndex, this.endIndex, composer, changed);
            }
            default: {
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return RankDiffUtilsKt.invokeRankDiffTextAgain(this.name, this.code, this.level, this.region, this.filter, this.minRank, this.maxRank, this.startIndex, this.endIndex, composer, changed);
            }
        }
    }
}
