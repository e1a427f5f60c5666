/*
 * Packs the arguments for one of four rendering calls into a single object so that a two-argument
 * callback can run them later. Each constructor stores its values in shared Object-typed fields
 * and sets kind to a fixed value from 0 to 3. invoke switches on kind, casts each field back to
 * the type that constructor accepted, and forwards them together with size, count, total and the
 * two invoke arguments. The fields are untyped, so the field-to-type mapping in each constructor
 * and in its matching case must stay in step.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.c_2;
import F5.e_2;

import cn.seltalio.gaokao.network.models.SchoolScore2026;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SpecialFilterBottomSheetKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeGroupCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeMajorCardKt;

import java.util.List;

public final class CardContentFunction implements e_2 {
    public final int size;
    /**
     * Holds a List for kinds 0 and 1, a SchoolScore2026 for kind 2 and a String for kind 3, so
     * read it only through the case that matches kind.
     */
    public final Object items;
    public final Object viewModel;
    public final Object action;
    /**
     * A c_2 for kinds 0 to 2 but a String for kind 3.
     */
    public final Object callback;
    /**
     * A String for kinds 0, 1 and 3, but an F5.a_2 for kind 2, where invoke casts it that way.
     */
    public final Object title;
    public final int count;
    public final int total;

    /**
     * Selects the branch in invoke; only the constructors set it, and each writes one fixed value
     * from 0 to 3.
     */
    public final int kind;


    /**
     * Kind 0: viewModel and action both hold F5.a_2 values here, and the list, title and callback
     * go to recomposeSortFilterContent.
     */
    public CardContentFunction(List items, String title, c_2 callback, F5.a_2 viewModel, int size, F5.a_2 action, int count, int total) {
        this.kind = 0;
        this.items = items;
        this.title = title;
        this.callback = callback;
        this.viewModel = viewModel;
        this.size = size;
        this.action = action;
        this.count = count;
        this.total = total;
    }

    /**
     * Kind 1 is the only constructor that takes a typed SpecialFilterViewModel and an F5.f_2
     * action, which case 1 casts back before calling specialFilterContentSection.
     */
    public CardContentFunction(SpecialFilterViewModel viewModel, int size, F5.f_2 action, List items, int count, c_2 callback, String title, int total) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.size = size;
        this.action = action;
        this.items = items;
        this.count = count;
        this.callback = callback;
        this.title = title;
        this.total = total;
    }

    /**
     * Kind 2: items holds a single SchoolScore2026 rather than a list, and title holds an F5.a_2
     * instead of text.
     */
    public CardContentFunction(int size, SchoolScore2026 items, F5.a_2 viewModel, F5.a_2 action, c_2 callback, F5.a_2 title, int count, int total) {
        this.kind = 2;
        this.size = size;
        this.items = items;
        this.viewModel = viewModel;
        this.action = action;
        this.callback = callback;
        this.title = title;
        this.count = count;
        this.total = total;
    }

    /**
     * Kind 3: title, items, callback and action are all Strings, and only viewModel carries an
     * F5.a_2 value.
     */
    public CardContentFunction(int size, String title, String items, String callback, String action, F5.a_2 viewModel, int count, int total) {
        this.kind = 3;
        this.size = size;
        this.title = title;
        this.items = items;
        this.callback = callback;
        this.action = action;
        this.viewModel = viewModel;
        this.count = count;
        this.total = total;
    }

    @Override // F5.e_2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every case casts the first argument to e0.m_2 and unboxes the second as Integer, so a
        // null second argument throws NullPointerException and a wrongly typed one throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                List items = (List) this.items;
                String title = (String) this.title;
                c_2 callback = (c_2) this.callback;
                F5.a_2 viewModel = (F5.a_2) this.viewModel;
                F5.a_2 action = (F5.a_2) this.action;
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // The argument order here differs from the constructor order, and size, count and
                // total are read straight from the int fields.
                return SortFilterContentKt.recomposeSortFilterContent(items, title, callback, viewModel, this.size, action, this.count, this.total, composer, changed);
            }
            case 1: {
                SpecialFilterViewModel viewModel = (SpecialFilterViewModel) this.viewModel;
                F5.f_2 action = (F5.f_2) this.action;
                List items = (List) this.items;
                c_2 callback = (c_2) this.callback;
                String title = (String) this.title;
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return SpecialFilterBottomSheetKt.specialFilterContentSection(viewModel, this.size, action, items, this.count, callback, title, this.total, composer, changed);
            }
            case 2: {
                SchoolScore2026 items = (SchoolScore2026) this.items;
                F5.a_2 viewModel = (F5.a_2) this.viewModel;
                F5.a_2 action = (F5.a_2) this.action;
                c_2 callback = (c_2) this.callback;
                F5.a_2 title = (F5.a_2) this.title;
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return SimpleModeGroupCardKt.renderSimpleModeGroupCard(this.size, items, viewModel, action, callback, title, this.count, this.total, composer, changed);
            }
            // Reached only for kind 3, since no constructor writes any other value.
            default: {
                String title = (String) this.title;
                String items = (String) this.items;
                String callback = (String) this.callback;
                String action = (String) this.action;
                F5.a_2 viewModel = (F5.a_2) this.viewModel;
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return SimpleModeMajorCardKt.invokeSimpleSchoolInfoSection(this.size, title, items, callback, action, viewModel, this.count, this.total, composer, changed);
            }
        }
    }
}
