/*
 * Captures a k value and four b0_2 values and, on invoke, passes all five in constructor order to
 * firstLoginBanner for kind 0, or to clearInputAndFocus otherwise.
 */
package cn.seltalio.gaokao.woDe;

import e0.b0_2;

import x0.k;

public final class WodeRepoDispatch implements F5.a_2 {
    public final b0_2 first;
    public final int kind;
    public final k repo;
    public final b0_2 second;
    public final b0_2 third;
    public final b0_2 fourth;

    /**
     * kind is the final parameter; the four b0_2 arguments map to first through fourth in order,
     * so reordering them changes what each callee receives.
     */
    public WodeRepoDispatch(k repo, b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, b0_2 mutableState4, int i) {
        this.kind = i;
        this.repo = repo;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DiYiCiDengLuKt.firstLoginBanner(this.repo, this.first, this.second, this.third, this.fourth);
            default:
                return XiuGaiChengJiKt.clearInputAndFocus(this.repo, this.first, this.second, this.third, this.fourth);
        }
    }
}
