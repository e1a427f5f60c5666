/*
 * Stores a t_2 value, five b0_2 values and a selector. On a no-argument call it passes all six, in
 * stored order, to one of three launchInScope functions. One constructor takes the selector first
 * and serves branches 0 and 1. The other omits it and fixes the selector at 2 for
 * AISchoolSearchSheetKt. invoke copies the fields into locals and passes firstArg through fifthArg
 * after the scope, so the call order matches the constructor order.
 */
package cn.seltalio.gaokao.ZhiShu;

import Q5.t_2;

import F5.a_2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AISchoolSearchSheetKt;

import e0.b0_2;

public final class ScopedStateTask implements a_2 {
    public final int selector;
    public final t_2 context;
    public final b0_2 firstArg;
    public final b0_2 secondArg;
    public final b0_2 thirdArg;
    public final b0_2 fourthArg;
    public final b0_2 fifthArg;

    /**
     * The selector is taken first here. Passing 2 or more also reaches the AISchoolSearchSheetKt
     * branch, just as the other constructor does.
     */
    public ScopedStateTask(int i2, t_2 coroutineScope, b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, b0_2 mutableState4, b0_2 mutableState5) {
        this.selector = i2;
        this.context = coroutineScope;
        this.firstArg = mutableState;
        this.secondArg = mutableState2;
        this.thirdArg = mutableState3;
        this.fourthArg = mutableState4;
        this.fifthArg = mutableState5;
    }

    @Override // F5.a_2
    public final Object invoke() {
        int iIntValue = this.selector;
        b0_2 mutableState = this.fourthArg;
        b0_2 mutableState2 = this.fifthArg;
        t_2 coroutineScope = this.context;
        b0_2 mutableState3 = this.firstArg;
        b0_2 mutableState4 = this.secondArg;
        b0_2 mutableState5 = this.thirdArg;
        switch (iIntValue) {
            case 0:
                return XinChouKt.launchInScope(coroutineScope, mutableState3, mutableState4, mutableState5, mutableState, mutableState2);
            case 1:
                return ZhuanYeKt.launchInScope(coroutineScope, mutableState3, mutableState4, mutableState5, mutableState, mutableState2);
            default:
                return AISchoolSearchSheetKt.launchInScope(coroutineScope, mutableState3, mutableState4, mutableState5, mutableState, mutableState2);
        }
    }

    /**
     * Gives the same field contents as the selector-taking constructor called with 2. Only the
     * assignment order differs, and that does not affect invoke.
     */
    public ScopedStateTask(t_2 coroutineScope, b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, b0_2 mutableState4, b0_2 mutableState5) {
        this.selector = 2;
        this.firstArg = mutableState;
        this.context = coroutineScope;
        this.secondArg = mutableState2;
        this.thirdArg = mutableState3;
        this.fourthArg = mutableState4;
        this.fifthArg = mutableState5;
    }
}
