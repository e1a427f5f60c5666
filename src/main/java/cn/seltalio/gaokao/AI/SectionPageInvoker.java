/*
 * Bundles the arguments of three composables into one two-argument function object, with one
 * constructor per target. The first constructor sets kind 0 for the AI page message list, the
 * second sets kind 1 for the special-group bottom sheet, and the third sets kind 2 for the
 * selected-items dialog. The fields are shared across the three shapes with loose types, so the
 * same field carries different data for each kind. invoke casts each field back and forwards it
 * together with the Composer and Integer that Compose supplies.
 */
package cn.seltalio.gaokao.AI;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.dialog.SelectedItemsDialogKt;

import androidx.compose.runtime.Composer;

import b2.r_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SectionPageInvoker implements Function2 {
    public final int kind;
    /**
     * The items slot holds a List for kinds 0 and 2 but a SpecialGroupViewModel for kind 1. The
     * selected slot holds an Integer, a String or a List for kinds 0, 1 and 2 respectively.
     */
    public final Object items;
    public final Object selected;
    public final Object provider;
    public final Function1 handler;
    /**
     * onSelect and onDismiss hold no-argument functions for kind 0, Strings for kind 1 and
     * one-argument functions for kind 2.
     */
    public final Object onSelect;
    public final Object filterState;
    public final Object onDismiss;
    public final Function0 supplier;
    public final int rowIndex;
    public final int columnIndex;

    /**
     * Sets kind 0. The Integer n goes into selected and stays boxed, so a null value reaches
     * messageListContent without failing at unboxing.
     */
    public SectionPageInvoker(
            final List items,
            final Function1 handler,
            final r_2 filterState,
            final Integer n,
            final Function0 supplier,
            final Function0 provider,
            final Function0 onSelect,
            final Function0 onDismiss,
            final int rowIndex,
            final int columnIndex
    ) {
        this.kind = 0;
        this.items = items;
        this.handler = handler;
        this.filterState = filterState;
        this.selected = n;
        this.supplier = supplier;
        this.provider = provider;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // kind is final and each constructor writes a fixed value, so every branch reads the field
        // types its own constructor stored.
        switch (kind) {
            case 0 -> {
                final Composer composer = (Composer) o;
                final int update = (int) ((Integer) o2);
                final List items = (List) this.items;
                final Integer selected = (Integer) this.selected;
                final r_2 filterState = (r_2) this.filterState;
                final Function0 supplier = this.supplier;
                final Function0 provider = (Function0) this.provider;
                final Function0 onSelect = (Function0) this.onSelect;
                final Function0 onDismiss = (Function0) this.onDismiss;
                // handler, rowIndex and columnIndex are the unqualified field names, so they are
                // read straight from this instance.
                return AIPageKt.messageListContent(items, handler, filterState, selected, supplier, provider, onSelect, onDismiss, rowIndex, columnIndex, composer, update);
            }
            case 1 -> {
                final Composer composer = (Composer) o;
                final int update = (int) ((Integer) o2);
                final SpecialGroupViewModel specialGroupViewModel = (SpecialGroupViewModel) this.items;
                final String selectedText = (String) this.selected;
                final Function0 supplier = this.supplier;
                final Function0 provider = (Function0) this.provider;
                final r_2 filterState = (r_2) this.filterState;
                final String onSelect = (String) this.onSelect;
                final String onDismiss = (String) this.onDismiss;
                // The sheet takes supplier first and the view model second, which differs from the
                // field order, and handler sits between provider and the onSelect string.
                return SpecialGroupBottomSheetKt.specialGroupSheetContent(supplier, specialGroupViewModel, selectedText, provider, this.handler, onSelect, filterState, onDismiss, rowIndex, columnIndex, composer, update);
            }
            default -> {
                final Composer composer = (Composer) o;
                final int update = (int) ((Integer) o2);
                final List items = (List) this.items;
                final List list = (List) this.filterState;
                final List list2 = (List) this.selected;
                final List list3 = (List) this.provider;
                final Function0 noArgFunction = this.supplier;
                final Function1 onSelect3 = this.handler;
                final Function1 onSelect2 = (Function1) this.onSelect;
                final Function1 onDismiss = (Function1) this.onDismiss;
                // filterState and provider hold other objects for kinds 0 and 1, but here they
                // carry the second and fourth lists. The order list, list2, list3 matches the
                // third constructor's parameters filterState, selected, provider.
                return SelectedItemsDialogKt.selectedItemsDialogContent(items, list, list2, list3, noArgFunction, onSelect3, onSelect2, onDismiss, rowIndex, columnIndex, composer, update);
            }
        }
    }

    public SectionPageInvoker(
            final Function0 supplier,
            final SpecialGroupViewModel items,
            final String selected,
            final Function0 provider,
            final Function1 handler,
            final String onSelect,
            final r_2 filterState,
            final String onDismiss,
            final int rowIndex,
            final int columnIndex
    ) {
        this.kind = 1;
        this.supplier = supplier;
        this.items = items;
        this.selected = selected;
        this.provider = provider;
        this.handler = handler;
        this.onSelect = onSelect;
        this.filterState = filterState;
        this.onDismiss = onDismiss;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public SectionPageInvoker(
            final List items,
            final List filterState,
            final List selected,
            final List provider,
            final Function0 supplier,
            final Function1 handler,
            final Function1 onSelect,
            final Function1 onDismiss,
            final int rowIndex,
            final int columnIndex
    ) {
        this.kind = 2;
        this.items = items;
        this.filterState = filterState;
        this.selected = selected;
        this.provider = provider;
        this.supplier = supplier;
        this.handler = handler;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }
}
