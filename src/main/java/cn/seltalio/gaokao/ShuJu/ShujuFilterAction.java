/*
 * A two-argument callback with seven untyped slots plus a level, which forwards the slots, the
 * level and the two call arguments to renderDetail for kind 0 or to schoolTypeContentRecomposed
 * for any other kind. The slots must match the kind: kind 0 expects an r_2 followed by six
 * Strings, and other kinds expect six Lists followed by a one-argument callback. The first call
 * argument is passed as composer and the second is unboxed from Integer as changed, so a null
 * there throws NullPointerException.
 */
package cn.seltalio.gaokao.ShuJu;

import F5.e_2;

import b2.r_2;

import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;

import e0.m_2;

import java.util.List;

public final class ShujuFilterAction implements e_2 {
    /**
     * Passed unchanged to either target, right after the seven slots.
     */
    public final int level;
    public final int kind;

    public final Object paramC;
    public final Object paramD;
    public final Object paramE;
    public final Object paramF;
    public final Object paramG;
    public final Object paramH;
    public final Object paramI;

    /**
     * level and kind come last; the constructor checks nothing, so mismatched slot types only fail
     * with ClassCastException when invoke runs.
     */
    public ShujuFilterAction(Object paramC, Object paramD, Object paramE, Object paramF,
                    Object paramG, Object paramH, Object paramI,
                    int level, int kind) {
        this.kind = kind;
        this.paramC = paramC;
        this.paramD = paramD;
        this.paramE = paramE;
        this.paramF = paramF;
        this.paramG = paramG;
        this.paramH = paramH;
        this.paramI = paramI;
        this.level = level;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    r_2 paramC = (r_2) this.paramC;
                    String paramD = (String) this.paramD;
                    String paramE = (String) this.paramE;
                    String paramF = (String) this.paramF;
                    String paramG = (String) this.paramG;
                    String paramH = (String) this.paramH;
                    String paramI = (String) this.paramI;
                    m_2 composer = (m_2) p1;
                    int changed = (int) (Integer) p2;
                    return ShujuXiangQingKt.renderDetail(paramC, paramD, paramE, paramF, paramG, paramH, paramI, level, composer, changed);
                }
            // Any kind other than 0 reaches this branch, whose casts assume the List and callback
            // layout.
            default:
                {
                    List paramC = (List) this.paramC;
                    List paramD = (List) this.paramD;
                    List paramE = (List) this.paramE;
                    List paramF = (List) this.paramF;
                    List paramG = (List) this.paramG;
                    List paramH = (List) this.paramH;
                    F5.c_2 paramI = (F5.c_2) this.paramI;
                    m_2 composer = (m_2) p1;
                    int changed = (int) (Integer) p2;
                    return SchoolTypeContentKt.schoolTypeContentRecomposed(paramC, paramD, paramE,
                            paramF, paramG, paramH, paramI, level, composer, changed);
                }
        }
    }
}
