/*
 * Stores a name, an s0.r_2 value, a rank and a score. When invoked, it passes them with the cast
 * first argument and the unboxed second argument to one of two EnrollmentTypeShowKt functions,
 * chosen by kind.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget;

import F5.e_2;

public final class EnrollmentTypeShowFunction implements e_2 {
    public final int kind;
    public final String name;
    public final s0.r_2 source;
    public final int rank;
    public final int score;


    public EnrollmentTypeShowFunction(String name, s0.r_2 source, int rank, int score, int kind) {
        this.kind = kind;
        this.name = name;
        this.source = source;
        this.rank = rank;
        this.score = score;
    }

    @Override // F5.e_2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both branches pass identical arguments and differ only in the target: kind 0 calls
        // reshowEnrollmentType and every other value calls showRecompose. The second argument must
        // be a non-null Integer, or unboxing fails.
        switch (this.kind) {
            case 0: {
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return EnrollmentTypeShowKt.reshowEnrollmentType(this.name, this.source, this.rank, this.score, composer, changed);
            }
            default: {
                e0.m_2 composer = (e0.m_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return EnrollmentTypeShowKt.showRecompose(this.name, this.source, this.rank, this.score, composer, changed);
            }
        }
    }
}
