/*
 * Forwards the composer and unboxed flags to the search page's clear button; with no fields, every
 * instance behaves the same.
 */
package cn.seltalio.gaokao.admission;

import F5.e_2;

import e0.m_2;

public final class LqlSearchComposableFunction2 implements e_2 {
    @Override // F5.e_2
    public final Object invoke(Object composer, Object flags) {
        return ComposableSingletons$LQL_search_pageKt.clearButton((m_2) composer, ((Integer) flags).intValue());
    }
}
