/*
 * Captures the arguments for one of three unrelated targets and calls it later with no arguments.
 * Each constructor fixes kind, so the runtime types held in first and second are set by which
 * constructor was used, and invoke casts them back to match.
 */
package cn.seltalio.gaokao.HomePage;

import F5.a_2;
import F5.c_2;

import b2.r_2;

import cn.seltalio.gaokao.School_detals.Sc_planRemarkKt;
import cn.seltalio.gaokao.network.models.SchoolDetailWrapper;
import cn.seltalio.gaokao.woDe.DiYiCiDengLuKt;

import java.util.Set;

// Forwards a no-argument callback to the target selected by kind.
public final class HomeLoaderDispatcher implements a_2 {
    public final int kind;

    /**
     * Typed as Object because its runtime type differs per constructor: r_2 for kinds 0 and 1, Set
     * for kind 2.
     */
    public final Object first;

    public final Object second;

    public final int code;

    public HomeLoaderDispatcher(r_2 first, String second, int code) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.code = code;

    }

    public HomeLoaderDispatcher(SchoolDetailWrapper second, int code, r_2 first) {
        kind = 1;
        this.second = second;
        this.code = code;
        this.first = first;
    }

    public HomeLoaderDispatcher(Set first, int code, c_2 second) {
        this.kind = 2;
        this.first = first;
        this.code = code;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ShouYeReSouBangDanKt.navigateToDetail((r_2) first, (String) second, code);
            case 1:
                return Sc_planRemarkKt.openPlanRemarkPage((SchoolDetailWrapper) second, code, (r_2) first);
            // Only the Set constructor sets kind 2, which reaches this default branch.
            default:
                return DiYiCiDengLuKt.sanJiaYiJiaErCell((Set) first, code, (c_2) second);
        }
    }
}
