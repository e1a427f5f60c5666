/*
 * Captures a LuQuFenXi view model, a route, an expanded flag and eight states so that a
 * two-argument callback can rebuild the page's lazy content. invoke passes every captured value,
 * plus the z_2 scope and Boolean it receives, to buildLazyContent in a fixed order.
 */
package cn.seltalio.gaokao.luQuFenXi;

import D.z_2;

import b2.r_2;

import e0.MutableState;
import e0.State;

public final class LuQuFenXiContentLambda implements F5.Function2 {
    /**
     * Final and set once, so a different expansion value needs a new instance rather than a change
     * to this one.
     */
    public final boolean expanded;
    public final State state;
    public final r_2 route;
    public final LuQuFenXiViewModel viewModel;
    public final State tabState;
    public final State listState;
    public final State filterState;
    public final State sortState;
    public final State rankState;
    public final State majorState;
    public final State groupState;

    public LuQuFenXiContentLambda(
            boolean expanded,
            MutableState state,
            r_2 route,
            LuQuFenXiViewModel viewModel,
            MutableState tabState,
            MutableState listState,
            MutableState filterState,
            MutableState sortState,
            MutableState rankState,
            MutableState majorState,
            MutableState groupState) {
        this.expanded = expanded;
        this.state = state;
        this.route = route;
        this.viewModel = viewModel;
        this.tabState = tabState;
        this.listState = listState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.rankState = rankState;
        this.majorState = majorState;
        this.groupState = groupState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        z_2 scope = (z_2) first;
        // The first argument must be a z_2 and the second a non-null Boolean. Anything else throws
        // ClassCastException or NullPointerException before buildLazyContent runs.
        boolean enabled = (Boolean) second;
        return LuQuFenXiPageKt.buildLazyContent(expanded, state, route, viewModel, tabState, listState, filterState, sortState, rankState, majorState, groupState, scope, enabled);
    }
}
