/*
 * Turns one AiPreferViewModel plus a variant number into a one-argument callback that forwards a
 * user's choice to the matching AIPreferKt method.
 */
package cn.seltalio.gaokao.AI;

import F5.Function1;

import java.util.List;

public final class AiPreferDispatcher implements Function1 {
    /**
     * Variants 0 to 2 expect a String and 3 to 5 a List; any other value sends a String to
     * choosePriority.
     */
    public final int variant;
    public final AiPreferViewModel param;

    public AiPreferDispatcher(AiPreferViewModel aiPreferViewModel, int i5) {
        this.variant = i5;
        this.param = aiPreferViewModel;
    }

    /**
     * The view model is passed first on every branch, and the result is whatever the AIPreferKt
     * method returns.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AIPreferKt.chooseTuition(this.param, (String) obj);
            case 1:
                return AIPreferKt.chooseRegion(this.param, (String) obj);
            case 2:
                return AIPreferKt.chooseSchoolAttr(this.param, (String) obj);
            case 3:
                return AIPreferKt.chooseSchoolTypes(this.param, (List) obj);
            case 4:
                return AIPreferKt.chooseMajors(this.param, (List) obj);
            case 5:
                return AIPreferKt.chooseCareers(this.param, (List) obj);
            default:
                return AIPreferKt.choosePriority(this.param, (String) obj);
        }
    }
}
