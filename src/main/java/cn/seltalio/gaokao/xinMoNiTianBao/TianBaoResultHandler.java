/*
 * Serves two unrelated callbacks with one set of fields. One constructor captures a context, a
 * label, six strings and three states to build mail items for a z_2 argument. The other captures
 * the main form view model, a label, an auth repository and eight states to process a
 * BusinessHelpResult. The Object fields hold different types depending on the constructor, and
 * invoke casts them back according to the selector.
 */
package cn.seltalio.gaokao.xinMoNiTianBao;

import android.content.Context;

import cn.seltalio.gaokao.AuthRepository;
import cn.seltalio.gaokao.network.models.BusinessHelpResult;
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import cn.seltalio.gaokao.xinZhiYuanBiao.MailKt;

import D.z_2;

import e0.MutableState;
import e0.State;

import F5.Function1;

public final class TianBaoResultHandler implements Function1 {
    // Set by the constructor used: 0 for the result callback, 1 for the mail content.
    public final int selector;
    /**
     * Holds a Context for selector 1 and a TianBaoMainNewViewModel for selector 0; casting it to
     * the other type throws ClassCastException.
     */
    public final Object contextOrModel;
    public final String label;
    /**
     * For selector 0 these fields do not hold text: textOne holds the AuthRepository, textTwo to
     * textFive hold State objects and textSix holds a MutableState.
     */
    public final Object textOne;
    public final Object textTwo;
    public final Object textThree;
    public final Object textFour;
    public final Object textFive;
    public final Object textSix;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public TianBaoResultHandler(Context context, String label, String textOne, String textTwo, String textThree, String textFour, String textFive, String textSix, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.selector = 1;
        this.contextOrModel = context;
        this.label = label;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    /**
     * The parameter order here matches the argument order of handleBusinessHelpResult exactly; for
     * example, stateA and stateB sit between textTwo and textThree in both.
     */
    public TianBaoResultHandler(TianBaoMainNewViewModel tianBaoMainNewViewModel, String label, AuthRepository authRepository, State textTwo, MutableState stateA, MutableState stateB, State textThree, State textFour, State textFive, MutableState stateC, MutableState textSix) {
        this.selector = 0;
        this.contextOrModel = tianBaoMainNewViewModel;
        this.label = label;
        this.textOne = authRepository;
        this.textTwo = textTwo;
        this.stateA = stateA;
        this.stateB = stateB;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.stateC = stateC;
        this.textSix = textSix;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector is final and set only by the constructors, so the casts in each branch match
        // what that constructor stored. Selector 1 reaches default, and selector 0 leaves its
        // empty case for the code below.
        switch (this.selector) {
            default: {
                Context context = (Context)this.contextOrModel;
                String string = this.label;
                String first = (String)this.textOne;
                String second = (String)this.textTwo;
                String third = (String)this.textThree;
                String fourth = (String)this.textFour;
                String fifth = (String)this.textFive;
                String sixth = (String)this.textSix;
                MutableState firstState = this.stateA;
                MutableState secondState = this.stateB;
                MutableState thirdState = this.stateC;
                z_2 scope = (z_2)object;
                return MailKt.mailItems(context, string, first, second, third, fourth, fifth, sixth, firstState, secondState, thirdState, scope);
            }
            case 0: 
        }
        TianBaoMainNewViewModel tianBaoMainNewViewModel = (TianBaoMainNewViewModel)this.contextOrModel;
        String string = this.label;
        AuthRepository authRepository = (AuthRepository)this.textOne;
        State firstState = (State)this.textTwo;
        State secondState = (State)this.textThree;
        State thirdState = (State)this.textFour;
        State fourthState = (State)this.textFive;
        MutableState lastState = (MutableState)this.textSix;
        // The argument must be a BusinessHelpResult for selector 0 and a z_2 for selector 1;
        // anything else throws ClassCastException at the cast.
        BusinessHelpResult businessHelpResult = (BusinessHelpResult)object;
        return TianBaoMainNewKt.handleBusinessHelpResult(tianBaoMainNewViewModel, string, authRepository, firstState, this.stateA, this.stateB, secondState, thirdState, fourthState, this.stateC, lastState, businessHelpResult);
    }
}
