/*
 * Defers one of ten actions until invoked with no arguments, storing up to five values whose
 * meaning depends on kind. Three constructors fix kind at 3, 8 or 6 and two take it from the
 * caller. Invoke casts each Object field back to the type its branch needs, so the values and kind
 * given at construction must agree or a ClassCastException follows.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import cn.seltalio.gaokao.MainActivityKt;
import cn.seltalio.gaokao.RedGaokaoConfig;
import cn.seltalio.gaokao.School_detals.Sc_lifeKt;
import cn.seltalio.gaokao.School_detals.School_mainKt;
import cn.seltalio.gaokao.expert.ExpertProductDetailPageKt;
import cn.seltalio.gaokao.network.models.SchoolDetailWrapper;
import cn.seltalio.gaokao.network.models.SchoolRate;
import cn.seltalio.gaokao.xinZhiYuanBiao.MailKt;

import e0.a0_2;
import e0.b0_2;
import e0.d1_2;

public final class AIPageLazyAction implements F5.a_2 {
    public final int kind;
    public final Object onFirst;
    public final Object context;
    public final Object onThird;
    public final Object onSecond;
    public final Object viewModel;

    /**
     * Kind 3: invoke passes context, viewModel, then onSecond, onFirst, onThird to the score
     * submit handler.
     */
    public AIPageLazyAction(Context context, AIViewModel viewModel, b0_2 onSecond, b0_2 onFirst, b0_2 onThird) {
        this.kind = 3;
        this.context = context;
        this.viewModel = viewModel;
        this.onSecond = onSecond;
        this.onFirst = onFirst;
        this.onThird = onThird;
    }

    /**
     * Kind 8: the Context is kept in viewModel and the last b0_2 in context, which is how case 8
     * reads them back.
     */
    public AIPageLazyAction(Context viewModel, b0_2 onFirst, b0_2 onThird, b0_2 onSecond, b0_2 context) {
        this.kind = 8;
        this.viewModel = viewModel;
        this.onFirst = onFirst;
        this.onThird = onThird;
        this.onSecond = onSecond;
        this.context = context;
    }

    /**
     * Kind 6: the a0_2 value is stored in context, matching the cast in case 6.
     */
    public AIPageLazyAction(SchoolDetailWrapper viewModel, b0_2 onFirst, b0_2 onThird, a0_2 context, b0_2 onSecond) {
        this.kind = 6;
        this.viewModel = viewModel;
        this.onFirst = onFirst;
        this.onThird = onThird;
        this.context = context;
        this.onSecond = onSecond;
    }

    /**
     * Stores in the order viewModel, onFirst, context, onThird, onSecond; the next constructor
     * puts context before onFirst, so callers must pick the one matching their kind's casts.
     */
    public AIPageLazyAction(Object viewModel, b0_2 onFirst, Object context, Object onThird, b0_2 onSecond, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onFirst = onFirst;
        this.context = context;
        this.onThird = onThird;
        this.onSecond = onSecond;
    }

    public AIPageLazyAction(Object viewModel, Object context, Object onFirst, Object onThird, Object onSecond, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
        this.onFirst = onFirst;
        this.onThird = onThird;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 3, 6 and 8 are reachable only through the two constructors that take
        // kind.
        switch (this.kind) {
            case 0: {
                return AIDetailPageKt.aiDetailPageDialog((AIViewModel)this.viewModel, (b2.r_2)this.context, (b0_2)this.onFirst, (b0_2)this.onThird, (b0_2)this.onSecond);
            }
            case 1: {
                return AIDetailPageKt.callAIDetailPage((AIViewModel)this.viewModel, (F5.a_2)this.context, (b0_2)this.onFirst, (b0_2)this.onThird, (b0_2)this.onSecond);
            }
            case 2: {
                // Here viewModel is a String, context a PreferenceRepository, onFirst an F5.f_2
                // and onThird an Integer, so the field names do not describe their contents for
                // this kind.
                return AIDetailPageKt.quickActionButtonClick((String)this.viewModel, (PreferenceRepository)this.context, (F5.f_2)this.onFirst, (Integer)this.onThird, (F5.a_2)this.onSecond);
            }
            case 3: {
                return AIPageKt.onScoreSubmitClick((Context)this.context, (AIViewModel)this.viewModel, (d1_2)this.onSecond, (b0_2)this.onFirst, (b0_2)this.onThird);
            }
            case 4: {
                return AIVolunteerResultPageKt.addToWishlistAction((AIVolunteerResultPageViewModel)this.viewModel, (d1_2)this.onFirst, (b2.r_2)this.context, (Context)this.onThird, (d1_2)this.onSecond);
            }
            case 5: {
                return MainActivityKt.showDownloadProgress((RedGaokaoConfig)this.viewModel, (Context)this.context, (b0_2)this.onFirst, (b0_2)this.onThird, (b0_2)this.onSecond);
            }
            case 6: {
                return Sc_lifeKt.onSchoolDataLoaded((SchoolDetailWrapper)this.viewModel, (b0_2)this.onFirst, (b0_2)this.onThird, (a0_2)this.context, (b0_2)this.onSecond);
            }
            case 7: {
                // For this kind viewModel holds a SchoolRate, onFirst a String and onThird a
                // Context.
                return School_mainKt.showAdmissionRateDetail((SchoolRate)this.viewModel, (b2.r_2)this.context, (String)this.onFirst, (Context)this.onThird, (a0_2)this.onSecond);
            }
            case 8: {
                return ExpertProductDetailPageKt.validateOrderForm((Context)this.viewModel, (b0_2)this.onFirst, (b0_2)this.onThird, (b0_2)this.onSecond, (b0_2)this.context);
            }
        }
        // Any kind without a case, for example 9, sends the mail confirmation with context read as
        // a String.
        return MailKt.confirmSendMail((Q5.t_2)this.viewModel, (b0_2)this.onFirst, (String)this.context, (b0_2)this.onThird, (b0_2)this.onSecond);
    }
}
