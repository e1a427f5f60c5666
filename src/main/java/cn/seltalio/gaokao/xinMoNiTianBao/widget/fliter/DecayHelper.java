/*
 * Pairs a MutableState with a ContentPadding state and, depending on the variant, either fills the
 * career, major or school list in an EffectScope or removes a career selection given as a String.
 * The three-argument constructor takes the variant directly. The two-argument constructor always
 * yields variant 3, the removal callback.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import app.gaokao.ui.EffectScope;
import state.ContentPadding;

// List content builders and the career removal callback, picked by variant.
public final class DecayHelper implements Function1 {
    public final MutableState item;
    public final ContentPadding state;
    public final int variant;

    public DecayHelper(MutableState item, ContentPadding state, int variant) {
        this.variant = variant;
        this.item = item;
        this.state = state;
    }

    /**
     * The argument order is reversed from the other constructor: putting state first fixes the
     * variant at 3.
     */
    public DecayHelper(ContentPadding state, MutableState item) {
        this.variant = 3;
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                return AICareerSearchSheetKt.populateCareerList(
                        item,
                        state,
                        (EffectScope) arg
                );

            case 1:
                return AIMajorSearchSheetKt.populateMajorList(
                        item,
                        state,
                        (EffectScope) arg
                );

            case 2:
                return AISchoolSearchSheetKt.populateSchoolList(
                        item,
                        state,
                        (EffectScope) arg
                );

            // Variant 3 lands here, and so does any value above 2 or below 0. The argument must
            // then be a String, and state is passed before item, the reverse of the list builders.
            default:
                return CareerFilterBottomSheetKt.removeCareerSelection(
                        state,
                        item,
                        (String) arg
                );
        }
    }
}
