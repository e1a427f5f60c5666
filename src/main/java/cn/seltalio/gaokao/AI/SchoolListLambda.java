/*
 * Adapts a list, a Function1 and an int into a callback taking a Composer and an Integer. Key 0
 * renders AIPageKt.marqueePrompts, and any other key renders
 * Sc_search_pageKt.searchDiscoverySection.
 */
package cn.seltalio.gaokao.AI;

import F5.Function1;
import F5.Function2;

import cn.seltalio.gaokao.School_detals.Sc_search_pageKt;

import e0.Composer;

import java.util.List;

public final class SchoolListLambda implements Function2 {
    public final int key;
    public final List items;
    public final Function1 name;
    public final int listener;

    /**
     * The first int becomes listener and the second becomes key, so the order of the constructor
     * parameters differs from the order of the fields.
     */
    public SchoolListLambda(int i5, int i6, Function1 function1, List list) {
        this.key = i6;
        this.items = list;
        this.name = function1;
        this.listener = i5;
    }

    /**
     * obj2 is unboxed to int, so a null second argument throws a NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i5 = this.key;
        Composer composerState = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i5) {
            case 0:
                return AIPageKt.marqueePrompts(this.items, this.name, this.listener, composerState, intValue);
            default:
                return Sc_search_pageKt.searchDiscoverySection(this.items, this.name, this.listener, composerState, intValue);
        }
    }
}
