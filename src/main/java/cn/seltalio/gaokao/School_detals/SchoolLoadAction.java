/*
 * A no-argument callback that holds a query, a school id and fourteen further values, and on
 * invoke forwards them to specialRankLoadAction for kind 0 or onProvinceSelected for kind 1. The
 * constructor chosen fixes both kind and what label, paramP and paramQ actually hold: b0_2 values
 * for kind 0, a String and two a0_2 values for kind 1. invoke casts these back according to kind,
 * and each target receives its arguments in its own order, not the field declaration order.
 */
package cn.seltalio.gaokao.School_detals;

import e0.a0_2;
import e0.b0_2;

public final class SchoolLoadAction implements F5.a_2 {
    public final int kind;

    public final String schoolId;
    public final b0_2 paramC;
    public final b0_2 paramD;
    public final b0_2 paramE;
    public final b0_2 paramF;
    public final b0_2 paramG;
    public final b0_2 paramH;
    public final b0_2 paramI;
    public final b0_2 paramJ;
    public final b0_2 paramK;
    public final b0_2 paramM;
    public final b0_2 paramN;
    /**
     * Kind 1 stores a0_2 values in these b0_2-typed fields, which compiles only because a0_2 is
     * assignable to b0_2; invoke casts them back down for that branch.
     */
    public final b0_2 paramP;
    public final b0_2 paramQ;
    public final Q5.t_2 query;
    /**
     * Typed Object because kind 0 stores a b0_2 here and kind 1 a String.
     */
    public final Object label;

    /**
     * Kind 0 constructor: label is taken between paramN and paramP and must be a b0_2, since
     * invoke casts it back to one.
     */
    public SchoolLoadAction(Q5.t_2 query, String schoolId, b0_2 paramC,
                   b0_2 paramD, b0_2 paramE, b0_2 paramF,
                   b0_2 paramG, b0_2 paramH, b0_2 paramI,
                   b0_2 paramJ, b0_2 paramK, b0_2 paramM,
                   b0_2 paramN, b0_2 label, b0_2 paramP,
                   b0_2 paramQ) {
        this.kind = 0;
        this.query = query;
        this.schoolId = schoolId;
        this.paramC = paramC;
        this.paramD = paramD;
        this.paramE = paramE;
        this.paramF = paramF;
        this.paramG = paramG;
        this.paramH = paramH;
        this.paramI = paramI;
        this.paramJ = paramJ;
        this.paramK = paramK;
        this.paramM = paramM;
        this.paramN = paramN;
        this.label = label;
        this.paramP = paramP;
        this.paramQ = paramQ;
    }

    /**
     * Kind 1 constructor: query follows paramK, label is a String, paramP and paramQ are a0_2, and
     * paramN comes last.
     */
    public SchoolLoadAction(String schoolId, b0_2 paramC, b0_2 paramD,
                   b0_2 paramE, b0_2 paramF, b0_2 paramG,
                   b0_2 paramH, b0_2 paramI, b0_2 paramJ,
                   b0_2 paramK, Q5.t_2 query, String label,
                   b0_2 paramM, a0_2 paramP, a0_2 paramQ,
                   b0_2 paramN) {
        this.kind = 1;
        this.schoolId = schoolId;
        this.paramC = paramC;
        this.paramD = paramD;
        this.paramE = paramE;
        this.paramF = paramF;
        this.paramG = paramG;
        this.paramH = paramH;
        this.paramI = paramI;
        this.paramJ = paramJ;
        this.paramK = paramK;
        this.query = query;
        this.label = label;
        this.paramM = paramM;
        this.paramP = paramP;
        this.paramQ = paramQ;
        this.paramN = paramN;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    b0_2 label = (b0_2) this.label;
                    b0_2 paramP = this.paramP;
                    b0_2 paramQ = this.paramQ;
                    return SchoolAdmissionHistoryKt.specialRankLoadAction(query, schoolId, paramC,
                            paramD, paramE, paramF, paramG, paramH, paramI, paramJ, paramK,
                            paramM, paramN, label, paramP, paramQ);
                }
            // Since kind is final and only ever set to 0 or 1, only kind 1 reaches this branch.
            default:
                {
                    String label = (String) this.label;
                    a0_2 paramP = (a0_2) this.paramP;
                    a0_2 paramQ = (a0_2) this.paramQ;
                    b0_2 paramN = this.paramN;
                    return SchoolEnrollmentKt.onProvinceSelected(schoolId, paramC, paramD, paramE,
                            paramF, paramG, paramH, paramI, paramJ, paramK, query, label, paramM,
                            paramP, paramQ, paramN);
                }
        }
    }
}
