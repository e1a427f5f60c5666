/*
 * Stores up to four untyped arguments and a flags int, and when invoked with a Composer and an
 * int, forwards them to the composable that kind selects. Because the slots are plain Objects,
 * each case casts them back to the types its callee needs. The typed constructors fix kind and
 * place the arguments in the slots their case reads. Cases 1 and 2 and the default ignore arg2 and
 * return Unit; the other cases pass arg2 through and return whatever the callee returns.
 */
package app.ui.factory;

import functions.Function2;
import functions.NoArgFunction;
import functions.OneArgFunction;

import android.content.Context;

import material.OverlayScope;
import material.ComponentHelpers;

import app.compose.util.ComposeHelpers;

import cn.seltalio.gaokao.AI.MatchBatchState;
import cn.seltalio.gaokao.AI.widget.AIPrefer.BatchSelectionBottomSheetKt;
import cn.seltalio.gaokao.AI.widget.AIPrefer.SchoolAttributeSectionKt;
import cn.seltalio.gaokao.AuthViewModel;
import cn.seltalio.gaokao.HomePage.SuoKuoZhaoXiangQingKt;
import cn.seltalio.gaokao.HomePage.widget.mainPage.BatchSheetKt;
import cn.seltalio.gaokao.School_detals.SchoolEnrollmentHisDetailKt;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_LieBiaoKt;
import cn.seltalio.gaokao.network.models.FilterItem;
import cn.seltalio.gaokao.network.models.MatchIndexBatchItem;
import cn.seltalio.gaokao.woDe.InfoViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.CareerFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.CommonDialogsKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

import app.screen.CoroutineScopeHolder;

import runtime.Composer;
import runtime.ComposerKt;

import java.util.List;
import java.util.Map;

import composable.ComposableLambda;

import modifier.Modifier;

import layout.Alignment;
import layout.ContentPadding;

import navigation.NavController2;

import lang.Unit;

// Renders one of several composables, chosen by kind, with the captured arguments.
public final class SwitchComposable implements Function2 {

    /**
     * Cases that also receive arg2 get this value unchanged; cases 1 and 2 and the default instead
     * derive the callee's change flags from it through ComposerKt.changedFlags.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Picks the branch in invoke: values 0 to 11 have named targets, and any other value falls to
     * the default branch.
     */
    public final int kind;

    /**
     * General constructor: the caller sets kind and fills the slots directly, and must match the
     * types that case casts to, or invoke throws ClassCastException.
     */
    public SwitchComposable(int flags, int kind, Object first, Object second, Object third, Object fourth) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 1 and stores the content callback in third, because case 1 passes third as
     * ComponentHelpers.content's first argument.
     */
    public SwitchComposable(NoArgFunction third, Modifier first, ContentPadding second, ComposableLambda fourth, int flags) {
        super();
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Works like the general constructor with the parameters reordered; marker is not stored and
     * only gives the constructor a distinct signature.
     */
    public SwitchComposable(Object second, Object first, Object third, Object fourth, int flags, int kind, boolean marker) {
        super();
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 10, and its parameter order matches the order case 10 passes them to
     * invokeRenameDialog.
     */
    public SwitchComposable(String second, OneArgFunction fourth, NoArgFunction third, NoArgFunction first, int flags) {
        super();
        this.kind = 10;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.first = first;
        this.flags = flags;
    }

    /**
     * Fixes kind 4 and puts the two lists in first and third, which case 4 passes as its first two
     * arguments.
     */
    public SwitchComposable(List first, List third, String second, OneArgFunction fourth, int flags) {
        super();
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 2 and stores the alignment, the two lambdas and the overlay scope where case 2
     * reads them.
     */
    public SwitchComposable(Alignment first, ComposableLambda second, OverlayScope third, ComposableLambda fourth, int flags) {
        super();
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                // arg2 is unboxed through (int)(Integer), so a null or non-Integer second argument
                // throws here and in every other case that reads it.
                return BatchSheetKt.updateBatchSheet(
                    (List) this.first,
                    (String) this.second,
                    (NoArgFunction) this.third,
                    (OneArgFunction) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 1:
                // The low bit is ORed into flags before changedFlags converts it, and arg2 is not
                // read.
                ComponentHelpers.content(
                    (NoArgFunction) this.third,
                    (Modifier) this.first,
                    (ContentPadding) this.second,
                    (ComposableLambda) this.fourth,
                    (Composer) arg1,
                    ComposerKt.changedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            case 2:
                ComposeHelpers.ContainerWithOverlay(
                    (Alignment) this.first,
                    (ComposableLambda) this.second,
                    (OverlayScope) this.third,
                    (ComposableLambda) this.fourth,
                    (Composer) arg1,
                    ComposerKt.changedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            case 3:
                // Case 3 has no typed constructor, so a MatchBatchState in first and a
                // MatchIndexBatchItem in second must be stored through a general constructor with
                // kind 3.
                return BatchSelectionBottomSheetKt.renderBatchSelectionBottomSheet(
                    (MatchBatchState) this.first,
                    (MatchIndexBatchItem) this.second,
                    (NoArgFunction) this.third,
                    (OneArgFunction) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 4:
                return SchoolAttributeSectionKt.recomposeSchoolAttributeSection(
                    (List) this.first,
                    (List) this.third,
                    (String) this.second,
                    (OneArgFunction) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 5:
                // Cases 5 to 11 each cast the slots to their own combination of types, and slot
                // order varies: case 6, for example, passes second before first.
                return SuoKuoZhaoXiangQingKt.renderSuoKuoZhaoXiangQing(
                    (NavController2) this.first,
                    (String) this.second,
                    (String) this.third,
                    (InfoViewModel) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 6:
                return SchoolEnrollmentHisDetailKt.renderSchoolEnrollmentHisDetail(
                    (String) this.second,
                    (String) this.first,
                    (NavController2) this.third,
                    (AuthViewModel) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 7:
                return ChaZhiYe_LieBiaoKt.drawZhiYeItem(
                    (String) this.second,
                    (List) this.first,
                    (String) this.third,
                    (NavController2) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 8:
                return CareerFilterBottomSheetKt.rightSideContent(
                    (List) this.first,
                    (Map) this.second,
                    (List) this.third,
                    (OneArgFunction) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 9:
                return SchoolTypeContentKt.childItemSelectionDialog(
                    (FilterItem) this.second,
                    (List) this.first,
                    (NoArgFunction) this.third,
                    (OneArgFunction) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 10:
                return CommonDialogsKt.invokeRenameDialog(
                    (String) this.second,
                    (OneArgFunction) this.fourth,
                    (NoArgFunction) this.third,
                    (NoArgFunction) this.first,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            case 11:
                return DetailSectionsKt.showExportDialog(
                    (String) this.second,
                    (String) this.first,
                    (NoArgFunction) this.third,
                    (Context) this.fourth,
                    flags,
                    (Composer) arg1,
                    (int)(Integer) arg2
                );
            // Treats first as the lambda itself and renders it with the other three slots. Unlike
            // cases 1 and 2, the low bit is ORed after changedFlags runs, not before.
            default:
                ((ComposableLambda) this.first).render(
                    (CoroutineScopeHolder) this.second,
                    this.third,
                    this.fourth,
                    (Composer) arg1,
                    ComposerKt.changedFlags(flags) | 1
                );
                return Unit.INSTANCE;
        }
    }

}
