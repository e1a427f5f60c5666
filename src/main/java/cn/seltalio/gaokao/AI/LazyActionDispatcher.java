/*
 * Defers one of four no-argument actions chosen by value. param holds the single input that action
 * needs: a J0_2, a Function2, an AiPreferViewModel or a Z_2.
 */
package cn.seltalio.gaokao.AI;

import F5.Function0;
import F5.Function2;

import e0.Z_2;

import v.J0_2;

public final class LazyActionDispatcher implements Function0 {
    public final int value;
    public final Object param;

    public LazyActionDispatcher(int i5, Object obj) {
        this.value = i5;
        this.param = obj;
    }

    /**
     * param is cast only when invoke runs, so a mismatched type surfaces then rather than at
     * construction. Values other than 0 to 2 go to getProgress.
     */
    @Override
    public final Object invoke() {
        Object objSendEmptyPrompt;
        switch (this.value) {
            case 0:
                objSendEmptyPrompt = AIPageKt$MarqueeRow$3$1.canScroll((J0_2) this.param);
                break;
            case 1:
                objSendEmptyPrompt = AIPageKt.sendEmptyPrompt((Function2) this.param);
                break;
            case 2:
                objSendEmptyPrompt = AIPreferKt.requestSpecialList((AiPreferViewModel) this.param);
                break;
            default:
                objSendEmptyPrompt = AIVolunteerGeneratingPageKt.getProgress((Z_2) this.param);
                break;
        }
        return objSendEmptyPrompt;
    }
}
