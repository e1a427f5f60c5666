/*
 * Turns a four-argument call made with an item scope, an index, a composer and an integer flag
 * into a call to DingDanKt.orderItem. That call also receives an order id and six mutable states
 * captured when the object is built.
 */
package cn.seltalio.gaokao.woDe;

import D.c_2;

import F5.Function4;

import Q5.t_2;

import b2.r_2;

import e0.Composer;
import e0.MutableState;

public final class DingDanArgsInvoker implements Function4 {
    public final r_2 dataSource;
    public final t_2 owner;
    public final String orderId;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;
    public final MutableState quaternaryState;
    public final MutableState quinaryState;
    public final MutableState senaryState;

    /**
     * The constructor takes owner before dataSource and orderId last, while orderItem receives
     * dataSource, owner, orderId and then the six states, so keep both orders in mind when adding
     * a field.
     */
    public DingDanArgsInvoker(t_2 owner, r_2 dataSource, MutableState primaryState, MutableState secondaryState, MutableState tertiaryState, MutableState quaternaryState, MutableState quinaryState, MutableState senaryState, String orderId) {
        this.dataSource = dataSource;
        this.owner = owner;
        this.orderId = orderId;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.quaternaryState = quaternaryState;
        this.quinaryState = quinaryState;
        this.senaryState = senaryState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        c_2 itemScope = (c_2)scopeObject;
        // Passing a null index or flag makes unboxing throw NullPointerException, and a value of
        // the wrong type throws ClassCastException.
        int index = (Integer)indexObject;
        Composer composer = (Composer)composerObject;
        int changed = (Integer)changedObject;
        return DingDanKt.orderItem(this.dataSource, this.owner, this.orderId, this.primaryState, this.secondaryState, this.tertiaryState, this.quaternaryState, this.quinaryState, this.senaryState, itemScope, index, composer, changed);
    }
}
