/*
 * Pairs an F5.a_2 action with a b0_2 state and forwards both to one of four handlers chosen by
 * kind: 0 goes to the result page, 1 to the web view container, 2 to the career card, and any
 * other value to the special card.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.utils.WebViewContainerKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.CareerFirstCardNewKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialFirstCardNewKt;

import e0.b0_2;

public final class ResultCardFactory implements F5.a_2 {
    public final int kind;
    public final F5.a_2 action;
    public final b0_2 state;

    public ResultCardFactory(F5.a_2 action, b0_2 mutableState, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AIVolunteerResultPageKt.onResultAction(this.action, this.state);
            case 1:
                return WebViewContainerKt.onWebViewClose(this.action, this.state);
            case 2:
                return CareerFirstCardNewKt.onCareerCardAction(this.action, this.state);
            default:
                return SpecialFirstCardNewKt.onSpecialCardAction(this.action, this.state);
        }
    }

    /**
     * Two-argument form that fixes kind 1, so it behaves exactly like the three-argument form with
     * kind 1 and reaches WebViewContainerKt.onWebViewClose.
     */
    public ResultCardFactory(F5.a_2 action, b0_2 mutableState) {
        this.kind = 1;
        this.state = mutableState;
        this.action = action;
    }
}
