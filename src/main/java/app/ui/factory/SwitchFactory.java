/*
 * Returns a value chosen by kind on each invoke: actions or results from widget helpers, new state
 * holders, service objects from RetrofitClient, a color, or zero-initialized packed values. Cases
 * that call new build a fresh object on every invoke; the others return whatever the called method
 * returns.
 */
package app.ui.factory;

import app.gaokao.ui.DialogState;

import app.textfield.CanvasLambda;

import cn.seltalio.gaokao.HomePage.widget.mainPage.BatchSheetKt;
import cn.seltalio.gaokao.network.RetrofitClient;
import cn.seltalio.gaokao.widget.hotSchool.HotSchoolCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultGroupCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.searchResult.SearchResultSimpleGroupCardKt;

import functions.NoArgFunction;

import graphics.Color3;
import graphics.ColorValue;

import runtime.EmptyKey;

import scroll.ScrollHolder;

import state.IntPair;

import units.PackedValue;

// Produces one of several values, chosen by kind.
public final class SwitchFactory implements NoArgFunction {

    /**
     * Set once at construction and switched on in every invoke, so a given instance always yields
     * the same kind of value.
     */
    public final int kind;
    public SwitchFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return BatchSheetKt.noOpAction();
            case 1:
                return new DialogState(0, 0);
            // Kinds 2 through 19 each return the result of one RetrofitClient service accessor.
            case 2:
                return RetrofitClient.aspirationService();
            case 3:
                return RetrofitClient.schoolService();
            case 4:
                return RetrofitClient.memberService();
            case 5:
                return RetrofitClient.scoreRankService();
            case 6:
                return RetrofitClient.selectionService();
            case 7:
                return RetrofitClient.homeService();
            case 8:
                return RetrofitClient.schoolEnrollmentService();
            case 9:
                return RetrofitClient.specialService();
            case 10:
                return RetrofitClient.zaXiangService();
            case 11:
                return RetrofitClient.majorService();
            case 12:
                return RetrofitClient.favoritesService();
            case 13:
                return RetrofitClient.indexService();
            case 14:
                return RetrofitClient.aiService();
            case 15:
                return RetrofitClient.homePageNewService();
            case 16:
                return RetrofitClient.matchSchool2026Service();
            case 17:
                return RetrofitClient.employmentService();
            case 18:
                return RetrofitClient.expertService();
            case 19:
                return RetrofitClient.matchSchoolService();
            case 20:
                // A new IntPair(0, 0) on every call, so callers never share one pair.
                return new IntPair(0, 0);
            case 21:
                return HotSchoolCardKt.emptyResult();
            case 22:
                return SearchResultGroupCardKt.emptyUnitAction();
            case 23:
                return SearchResultSimpleGroupCardKt.defaultAction();
            case 24:
                // The int literal goes through Color3.fromInt, and the result is wrapped in a new
                // ColorValue on each call.
                return new ColorValue(Color3.fromInt(1308617531));
            case 25:
                {
                    // Only reads the field; the value itself is not used.
                    EmptyKey key = CanvasLambda.key;
                    return null;
                }
            case 26:
                // Kinds 26 and 27 both yield a new PackedValue(0L).
                return new PackedValue(0L);
            case 27:
                return new PackedValue(0L);
            case 28:
                return new ScrollHolder();
            // Any unlisted kind returns null, as case 25 does, so an out-of-range kind raises no
            // error.
            default:
                return null;
        }
    }

}
