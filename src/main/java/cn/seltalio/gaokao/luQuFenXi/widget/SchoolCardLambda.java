/*
 * One Function2 class serves as two different composable callbacks, and an id fixed by the
 * constructor chooses between them. The first constructor sets id 1 and stores a school item, a
 * list, a navigation controller, callbacks and a set for
 * SchoolFirstCardNewKt.invokeSchoolFirstCardNew. The second sets id 0 and stores six strings, two
 * callbacks and a SpecialGroupViewModel for LuQuFenXiSpecialSheetKt.showSpecialSheet. invoke casts
 * the shared Object fields back to the types that the matching constructor stored, then appends
 * the Composer and Integer it receives.
 */
package cn.seltalio.gaokao.luQuFenXi.widget;

import F5.Function0;
import F5.Function2;

import b2.r_2;

import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SchoolFirstCardNewKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupViewModel;

import e0.Composer;

import java.util.List;
import java.util.Set;

public final class SchoolCardLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 means the special sheet, and any other value means the
     * school card.
     */
    public final int id;
    /**
     * The untyped slots first through seventh hold different types depending on the constructor.
     * invoke must read them using the layout of the constructor that set id.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final F5.c_2 firstCallback;
    public final Function0 action;
    public final Object fourth;
    public final Object fifth;
    public final F5.c_2 secondCallback;
    public final Object sixth;
    public final Object seventh;
    /**
     * Three flag words that invoke forwards unchanged, in this order, to either target.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public SchoolCardLambda(MatchingSchoolSchoolFirstItem schoolItem, List list, r_2 navController, boolean enabled,
            F5.c_2 firstCallback, Function0 action, Function0 fourth, Function2 fifth, F5.c_2 secondCallback,
            Function0 sixth, Set set, int changed, int changed1, int changed2) {
        // Id 1 reaches the default branch. Here fourth, fifth and sixth hold a Function0, a
        // Function2 and a Function0, not strings.
        id = 1;
        this.first = schoolItem;
        this.second = list;
        this.third = navController;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.action = action;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondCallback = secondCallback;
        this.sixth = sixth;
        this.seventh = set;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    public SchoolCardLambda(boolean enabled, Function0 action, String first, String second, String third, String fourth,
            String fifth, String sixth, F5.c_2 firstCallback, F5.c_2 secondCallback, SpecialGroupViewModel viewModel,
            int changed, int changed1, int changed2) {
        // Here seventh holds the view model, which case 0 casts back to SpecialGroupViewModel,
        // while fourth through sixth hold strings.
        id = 0;
        this.enabled = enabled;
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.seventh = viewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    // Dispatches to the lambda selected by id
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj arrives as a Composer and obj2 as an Integer, and both are cast without checks in
        // each branch.
        switch (id) {
            case 0:
                return LuQuFenXiSpecialSheetKt.showSpecialSheet(enabled, action, (String) first, (String) second, (String) third,
                        (String) fourth, (String) fifth, (String) sixth, firstCallback, secondCallback,
                        (SpecialGroupViewModel) seventh, changed, changed1, changed2, (Composer) obj, (Integer) obj2);
            default:
                // The casts in this branch match only the first constructor's field layout, so it
                // is reached correctly only by instances built with id 1.
                return SchoolFirstCardNewKt.invokeSchoolFirstCardNew((MatchingSchoolSchoolFirstItem) first, (List) second,
                        (r_2) third, enabled, firstCallback, action, (Function0) fourth, (Function2) fifth, secondCallback,
                        (Function0) sixth, (Set) seventh, changed, changed1, changed2, (Composer) obj, (Integer) obj2);
        }
    }
}
