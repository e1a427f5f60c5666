/*
 * Captures the arguments of one of four launch or refresh calls and runs that call when invoked
 * with no arguments. Each constructor fixes classId at a value from 0 to 3 and stores its
 * arguments in shared slots. owner, input, option, choice, extra and detail are typed Object
 * because the constructors put different kinds of value in them. invoke casts each slot back to
 * the type its constructor accepted, so each constructor and its switch case must stay in step.
 */
package cn.seltalio.gaokao.admission;

import F5.a_2;

import Q5.t_2;

import android.content.Context;

import cn.seltalio.gaokao.ZhiShu.YuanXiaoKt;
import cn.seltalio.gaokao.expert.ExpertProductDetailPageKt;
import cn.seltalio.gaokao.expert.ExpertViewModel;
import cn.seltalio.gaokao.xinZhiYuanBiao.MailKt;

import e0.a0_2;
import e0.b0_2;

public final class LqlViewModelFunction0 implements a_2 {
    public final int classId;
    public final Object owner;
    public final Object detail;
    public final b0_2 state;
    public final Object input;
    public final Object option;
    public final Object choice;
    public final Object extra;
    public final b0_2 otherState;

    /**
     * classId 0 stores the LQLViewModel, a String input and six b0_2 values, which are replayed to
     * resetAndRefreshData in the same order they are passed here.
     */
    public LqlViewModelFunction0(LQLViewModel owner, String input, b0_2 state, b0_2 otherState, b0_2 detail, b0_2 option, b0_2 choice, b0_2 extra) {
        this.classId = 0;
        this.owner = owner;
        this.input = input;
        this.state = state;
        this.otherState = otherState;
        this.detail = detail;
        this.option = option;
        this.choice = choice;
        this.extra = extra;
    }

    /**
     * classId 1 stores a t_2 owner, then state, otherState and detail, with the String input
     * fourth; here option, choice and extra hold b0_2 values.
     */
    public LqlViewModelFunction0(t_2 owner, b0_2 state, b0_2 otherState, b0_2 detail, String input, b0_2 option, b0_2 choice, b0_2 extra) {
        this.classId = 1;
        this.owner = owner;
        this.state = state;
        this.otherState = otherState;
        this.detail = detail;
        this.input = input;
        this.option = option;
        this.choice = choice;
        this.extra = extra;
    }

    /**
     * In classId 2, input holds a t_2, choice an a0_2 and extra a Context, unlike the other
     * constructors, where these slots hold Strings or b0_2 values.
     */
    public LqlViewModelFunction0(ExpertViewModel owner, t_2 input, a0_2 choice, Context extra, b0_2 state, b0_2 otherState, b0_2 detail, b0_2 option) {
        this.classId = 2;
        this.owner = owner;
        this.input = input;
        this.choice = choice;
        this.extra = extra;
        this.state = state;
        this.otherState = otherState;
        this.detail = detail;
        this.option = option;
    }

    /**
     * In classId 3, detail holds the Context, while input, option, choice and extra all hold
     * Strings passed to launchSendMail.
     */
    public LqlViewModelFunction0(t_2 owner, Context detail, b0_2 state, String input, String option, String choice, String extra, b0_2 otherState) {
        this.classId = 3;
        this.owner = owner;
        this.detail = detail;
        this.state = state;
        this.input = input;
        this.option = option;
        this.choice = choice;
        this.extra = extra;
        this.otherState = otherState;
    }

    @Override // F5.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LQL_main_pageKt.resetAndRefreshData((LQLViewModel) this.owner, (String) this.input, this.state, this.otherState, (b0_2) this.detail, (b0_2) this.option, (b0_2) this.choice, (b0_2) this.extra);
            case 1:
                return YuanXiaoKt.launchSearch((t_2) this.owner, this.state, this.otherState, (b0_2) this.detail, (String) this.input, (b0_2) this.option, (b0_2) this.choice, (b0_2) this.extra);
            case 2:
                return ExpertProductDetailPageKt.launchOrder((ExpertViewModel) this.owner, (t_2) this.input, (a0_2) this.choice, (Context) this.extra, this.state, this.otherState, (b0_2) this.detail, (b0_2) this.option);
            // Only the fourth constructor sets classId 3, so this default branch runs only with
            // that constructor's data, and its Context and String casts match.
            default:
                return MailKt.launchSendMail((t_2) this.owner, (Context) this.detail, this.state, (String) this.input, (String) this.option, (String) this.choice, (String) this.extra, this.otherState);
        }
    }
}
