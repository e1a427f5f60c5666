/*
 * A composable callback that carries three lists, a one-argument callback, an action and a flag.
 * When invoked with a ComposeContext and an Integer, it forwards them all to one of two
 * direction-section composables chosen by kind.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer;

import functions.TwoArgFunction;

import ui.ComposeContext;

import java.util.List;

public final class DirectionSectionLambda implements TwoArgFunction {
    public final functions.NoArgFunction action;

    public final functions.OneArgFunction callback;

    public final List firstList;

    public final List secondList;

    public final int kind;

    public final List thirdList;

    public final int flag;

    public DirectionSectionLambda(List firstList, List secondList, List thirdList, functions.OneArgFunction callback, functions.NoArgFunction action, int flag, int kind) {
        this.kind = kind;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.callback = callback;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {

        // Kind 0 renders CareerDirectionSection and any other kind renders MajorDirectionSection.
        // Both receive the stored values in the same order, then obj1 as the ComposeContext and
        // obj2 unboxed to int, so obj2 must be a non-null Integer or unboxing throws.
        switch (this.kind) {
            case 0:
                return CareerDirectionSectionKt.CareerDirectionSection(
                        this.firstList, this.secondList, this.thirdList,
                        this.callback, this.action,
                        this.flag, (ComposeContext) obj1,
                        ((java.lang.Integer) obj2).intValue()
                );
            default:
                return MajorDirectionSectionKt.MajorDirectionSection(
                        this.firstList, this.secondList, this.thirdList,
                        this.callback, this.action, this.flag,
                        (ComposeContext) obj1, ((java.lang.Integer) obj2).intValue()
                );
        }
    }
}
