/*
 * A no-argument callback that holds a count, a navigation controller and an action, and on invoke
 * passes all three to one of two AIPlanKt handlers chosen by kind.
 */
package cn.seltalio.gaokao.AI.widget;

import nav.NavController2;

public final class AIPlanSupplier implements functions.NoArgFunction {
    public final NavController2 state;

    public final functions.NoArgFunction action;

    public final Integer count;

    public final int kind;

    public AIPlanSupplier(Integer count, NavController2 state, functions.NoArgFunction action, int kind) {
        this.kind = kind;
        this.count = count;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to onPlanActionClick. Every other kind value, negatives included, falls to
        // onPlanEditClick with the same three arguments in the same order.
        switch (this.kind) {
            case 0:
                NavController2 navController2 = this.state;
                functions.NoArgFunction noArgFunction = this.action;
                return AIPlanKt.onPlanActionClick(this.count, navController2, noArgFunction);
            default:
                NavController2 navController22 = this.state;
                functions.NoArgFunction noArgFunction2 = this.action;
                return AIPlanKt.onPlanEditClick(this.count, navController22, noArgFunction2);
        }
    }
}
