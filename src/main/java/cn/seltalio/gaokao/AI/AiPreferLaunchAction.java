/*
 * Captures everything AIPreferKt.savePreference needs and runs it later as a zero-argument
 * callback, passing the nine stored values in the same order the constructor received them.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import F5.Function0;

import cn.seltalio.gaokao.AuthRepository;
import cn.seltalio.gaokao.network.models.MemberInfoResonse;

import e0.b0_2;
import e0.d1_2;

public final class AiPreferLaunchAction implements Function0 {
    public final Context field;
    public final MemberInfoResonse memberInfo;
    public final AiPreferViewModel param;
    public final AuthRepository value;
    /**
     * Declared as d1_2 but assigned from b0_2 parameters, so b0_2 must be assignable to d1_2 for
     * this to compile.
     */
    public final d1_2 firstState;
    public final d1_2 secondState;
    /**
     * Passed through to savePreference unchanged; this class never reads it itself.
     */
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public AiPreferLaunchAction(Context context, MemberInfoResonse memberInfoResonse, AiPreferViewModel aiPreferViewModel, AuthRepository authRepository, b0_2 state, b0_2 state2, boolean z5, Function0 function0, Function0 function02) {
        this.field = context;
        this.memberInfo = memberInfoResonse;
        this.param = aiPreferViewModel;
        this.value = authRepository;
        this.firstState = state;
        this.secondState = state2;
        this.flag = z5;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    /**
     * Each call runs savePreference again with the same captured objects. firstAction and
     * secondAction are handed over to it, not invoked here.
     */
    @Override
    public final Object invoke() {
        Function0 firstAction = this.firstAction;
        Function0 secondAction = this.secondAction;
        return AIPreferKt.savePreference(this.field, this.memberInfo, this.param, this.value, this.firstState, this.secondState, this.flag, firstAction, secondAction);
    }
}
