/*
 * Holds a callback, an item and an index. On invoke it passes the callback and item to one of two
 * FunctionGridKt handlers: index 0 selects onItemActionFirst, and any other value selects
 * onItemActionSecond.
 */
package cn.seltalio.gaokao.HomePage.widget;

import F5.a_2;
import F5.c_2;

public final class FunctionItemInvoker implements a_2 {
    public final int index;
    public final c_2 target;
    public final FunctionItem item;

    public FunctionItemInvoker(c_2 callback, FunctionItem item, int index) {
        this.index = index;
        this.target = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return FunctionGridKt.onItemActionFirst(this.target, this.item);
            default:
                return FunctionGridKt.onItemActionSecond(this.target, this.item);
        }
    }
}
