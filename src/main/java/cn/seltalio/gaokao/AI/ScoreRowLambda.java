/*
 * Stores the arguments for one of two rendering calls and runs it when given a Composer and an
 * Integer. Key 0 calls AIPageKt.scoreRow and key 1 calls RankPageKt.filterBoxItem.
 */
package cn.seltalio.gaokao.AI;

import F5.Function0;
import F5.Function2;

import cn.seltalio.gaokao.HomePage.rank.RankPageKt;

import e0.Composer;

import java.util.List;

public final class ScoreRowLambda implements Function2 {
    public final int key;
    public final String field;
    public final boolean param;
    /**
     * fragment and extra are Object because for key 0 they hold a List and a String, and for key 1
     * an s0.r_2 and a Function0.
     */
    public final Object fragment;
    public final Object extra;
    public final int changed;

    /**
     * Sets key 1. changed is forwarded to filterBoxItem just before the Composer.
     */
    public ScoreRowLambda(int changed, Function0 onClick, String str, s0.r_2 modifier, boolean z5) {
        this.key = 1;
        this.field = str;
        this.param = z5;
        this.fragment = modifier;
        this.extra = onClick;
        this.changed = changed;
    }

    /**
     * Sets key 0. The two Strings go to field and extra, and scoreRow receives them on either side
     * of the boolean.
     */
    public ScoreRowLambda(List list, String str, boolean z5, String str2, int changed) {
        this.key = 0;
        this.fragment = list;
        this.field = str;
        this.param = z5;
        this.extra = str2;
        this.changed = changed;
    }

    /**
     * Fields are cast back according to key, so values stored for one variant must not be read
     * under the other.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i5 = this.key;
        Composer composerState = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i5) {
            case 0:
                return AIPageKt.scoreRow((List) this.fragment, this.field, this.param, (String) this.extra, this.changed, composerState, intValue);
            default:
                return RankPageKt.filterBoxItem(this.field, this.param, (s0.r_2) this.fragment, (Function0) this.extra, this.changed, composerState, intValue);
        }
    }
}
