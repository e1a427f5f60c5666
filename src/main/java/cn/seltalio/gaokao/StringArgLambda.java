/*
 * Routes an F_2 and a String argument to one of eight MainActivityKt screen functions chosen by
 * param. It acts as a four-argument callback over an s.i_2, a b2.l_2, a Composer and an Integer.
 * Unlike the route wrappers above, both constructors take the selector explicitly and store the
 * same fields, so the order of the F_2 and the String does not affect which screen is shown.
 * Values 0 to 6 map to named targets; anything else goes to defaultShowSchoolFilter.
 */
package cn.seltalio.gaokao;

import F5.Function4;

import b2.F_2;

import e0.Composer;

public final class StringArgLambda implements Function4 {
    public final int param;
    public final F_2 fragment;
    public final String argument;

    /**
     * Both constructors set identical state, so for a given i5 either argument order behaves the
     * same.
     */
    public StringArgLambda(F_2 navController, String argument, int i5) {
        this.param = i5;
        this.fragment = navController;
        this.argument = argument;
    }

    public StringArgLambda(String argument, F_2 navController, int i5) {
        this.param = i5;
        this.argument = argument;
        this.fragment = navController;
    }

    /**
     * Every target is called with fragment, then argument, then the four received values. For
     * example, param 1 calls ShowMajorDetail with argument as its String.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        s.i_2 screenState = (s.i_2) scope;
        b2.l_2 navEntry = (b2.l_2) entry;
        Composer composerState = (Composer) composer;
        int changedFlags = (Integer) changed;
        Object objNavigateWithTitle;
        int param = this.param;
        switch (param) {
            case 0:
                objNavigateWithTitle = MainActivityKt.ShowNewsScreen(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
            case 1:
                objNavigateWithTitle = MainActivityKt.ShowMajorDetail(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
            case 2:
                objNavigateWithTitle = MainActivityKt.NavigateWithTitle(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
            case 3:
                objNavigateWithTitle = MainActivityKt.NavigateWithSubtitle(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
            case 4:
                objNavigateWithTitle = MainActivityKt.ShowMajorCategory(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
            case 5:
                objNavigateWithTitle = MainActivityKt.NavigateWithLabel(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
            case 6:
                objNavigateWithTitle = MainActivityKt.StringArgRoute(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
            // Covers 7 and every other unlisted int, including negative values.
            default:
                objNavigateWithTitle = MainActivityKt.defaultShowSchoolFilter(this.fragment, this.argument, screenState, navEntry, composerState, changedFlags);
                break;
        }
        return objNavigateWithTitle;
    }
}
