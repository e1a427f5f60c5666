/*
 * Captures every argument of one of two section-rendering calls and replays it when invoke later
 * receives a composer and a boxed integer flags value. The first constructor stores a
 * function-grid call and fixes classId at 0. The second stores an aspiration-detail call and fixes
 * classId at 1. The Object fields are shared slots whose meaning depends on which constructor
 * filled them, and invoke casts each one back to the type that constructor accepted.
 */
package cn.seltalio.gaokao.HomePage.widget;

import F5.a_2;
import F5.c_2;
import F5.e_2;

import b2.r_2;

import cn.seltalio.gaokao.QuickLoginManager;
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

import e0.m_2;

import java.util.List;

public final class PageSectionFunction2 implements e_2 {
    public final int classId;
    public final Object subject;
    public final Object value;
    public final boolean flag;
    public final Object handler;
    public final Object label;
    public final Object items;
    public final Object extra;
    public final r5.e_2 callback;
    public final int changed;
    public final int defaults;

    /**
     * Grid slot mapping: subject holds the controller, value the title and handler the login
     * manager, while label, items and extra keep their own names.
     */
    public PageSectionFunction2(r_2 controller, String title, boolean flag, QuickLoginManager loginManager, String label, List items, String extra, c_2 callback, int changed, int defaults) {
        this.classId = 0;
        this.subject = controller;
        this.value = title;
        this.flag = flag;
        this.handler = loginManager;
        this.label = label;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Detail slot mapping: value holds the Integer, and label, extra, handler, items and callback
     * each hold one of the five a_2 actions, in the order they are handed on.
     */
    public PageSectionFunction2(AspirationDetail2026Result detail, boolean flag, Integer value, a_2 labelAction, a_2 extraAction, a_2 handlerAction, a_2 itemsAction, a_2 callbackAction, int changed, int defaults) {
        this.classId = 1;
        this.subject = detail;
        this.flag = flag;
        this.value = value;
        this.label = labelAction;
        this.extra = extraAction;
        this.handler = handlerAction;
        this.items = itemsAction;
        this.callback = callbackAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // F5.e_2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                // The changed and defaults integers pass through unchanged alongside the flags,
                // which arrive boxed and are unboxed here.
                return FunctionGridKt.recomposeFunctionGrid((r_2) this.subject, (String) this.value, this.flag, (QuickLoginManager) this.handler, (String) this.label, (List) this.items, (String) this.extra, (c_2) this.callback, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
            default:
                // Both constructors set classId to 0 or 1, so this branch only ever sees the
                // second constructor's data, and these casts match its argument types.
                return DetailSectionsKt.recomposeAspirationDetail((AspirationDetail2026Result) this.subject, this.flag, (Integer) this.value, (a_2) this.label, (a_2) this.extra, (a_2) this.handler, (a_2) this.items, (a_2) this.callback, this.changed, this.defaults, (m_2) composer, ((Integer) flags).intValue());
        }
    }
}
