/*
 * A no-argument callback that holds a school id, a year string, a query object and eight b0_2
 * values, and on invoke passes all of them to one of six functions chosen by kind, returning that
 * function's result. The three constructors differ only in parameter order and in how kind is set:
 * one takes it from the caller, the others fix it to 5 or 0. Every branch passes arguments as
 * schoolId, paramC, query, year, then paramF to paramL, whatever order the constructor used, so
 * callers must follow the constructor's order, not the target's.
 */
package cn.seltalio.gaokao.School_detals;

import e0.b0_2;

public final class SchoolHistoryLoader implements F5.a_2 {
    /**
     * 0 to 4 each select one loading function; 5, and any other value, reach onProvinceConfirmed.
     */
    public final int kind;

    public final String schoolId;
    public final b0_2 paramC;
    public final b0_2 paramF;
    public final b0_2 paramG;
    public final b0_2 paramH;
    public final b0_2 paramI;
    public final b0_2 paramJ;
    public final b0_2 paramK;
    public final b0_2 paramL;
    public final Q5.t_2 query;
    public final String year;

    /**
     * The only constructor that can produce kinds 1 to 4; here query and year come right after
     * paramC, matching the call order in invoke.
     */
    public SchoolHistoryLoader(String schoolId, b0_2 paramC, Q5.t_2 query,
                      String year, b0_2 paramF, b0_2 paramG,
                      b0_2 paramH, b0_2 paramI, b0_2 paramJ,
                      b0_2 paramK, b0_2 paramL, int kind) {
        this.kind = kind;
        this.schoolId = schoolId;
        this.paramC = paramC;
        this.query = query;
        this.year = year;
        this.paramF = paramF;
        this.paramG = paramG;
        this.paramH = paramH;
        this.paramI = paramI;
        this.paramJ = paramJ;
        this.paramK = paramK;
        this.paramL = paramL;
    }

    /**
     * Fixes kind 5, which lands in the default branch; paramF to paramJ come before query and year
     * here, so arguments placed in call order would be stored in the wrong fields.
     */
    public SchoolHistoryLoader(String schoolId, b0_2 paramC, b0_2 paramF,
                      b0_2 paramG, b0_2 paramH, b0_2 paramI,
                      b0_2 paramJ, Q5.t_2 query, String year,
                      b0_2 paramK, b0_2 paramL) {
        this.kind = 5;
        this.schoolId = schoolId;
        this.paramC = paramC;
        this.paramF = paramF;
        this.paramG = paramG;
        this.paramH = paramH;
        this.paramI = paramI;
        this.paramJ = paramJ;
        this.query = query;
        this.year = year;
        this.paramK = paramK;
        this.paramL = paramL;
    }

    /**
     * Fixes kind 0 for specialRankFetchAction; paramK sits before query here, one position later
     * than in the kind-5 constructor.
     */
    public SchoolHistoryLoader(String schoolId, b0_2 paramC, b0_2 paramF,
                      b0_2 paramG, b0_2 paramH, b0_2 paramI,
                      b0_2 paramJ, b0_2 paramK, Q5.t_2 query,
                      String year, b0_2 paramL) {
        this.kind = 0;
        this.schoolId = schoolId;
        this.paramC = paramC;
        this.paramF = paramF;
        this.paramG = paramG;
        this.paramH = paramH;
        this.paramI = paramI;
        this.paramJ = paramJ;
        this.paramK = paramK;
        this.query = query;
        this.year = year;
        this.paramL = paramL;
    }

    @Override
    public final Object invoke() {
        // The local copies in each branch hold no logic; every branch reads the same fields,
        // differing only in the function called.
        switch (kind) {
            case 0:
                {
                    String year = this.year;
                    b0_2 paramL = this.paramL;
                    return SchoolAdmissionHistoryKt.specialRankFetchAction(schoolId, paramC, query,
                            year, paramF, paramG, paramH, paramI, paramJ, this.paramK, paramL);
                }
            case 1:
                {
                    b0_2 paramK = this.paramK;
                    b0_2 paramL = this.paramL;
                    return SchoolAdmissionHistoryKt.admissionFetchAction(schoolId, paramC, query,
                            this.year, paramF, paramG, paramH, paramI, paramJ, paramK, paramL);
                }
            case 2:
                {
                    b0_2 paramK = this.paramK;
                    b0_2 paramL = this.paramL;
                    return SchoolAdmissionHistoryKt.admissionLoadAction(schoolId, paramC, query,
                            this.year, paramF, paramG, paramH, paramI, paramJ, paramK, paramL);
                }
            case 3:
                {
                    b0_2 paramK = this.paramK;
                    b0_2 paramL = this.paramL;
                    return SchoolAdmissionHistoryKt.admissionChartAction(schoolId, paramC, query,
                            this.year, paramF, paramG, paramH, paramI, paramJ, paramK, paramL);
                }
            case 4:
                {
                    b0_2 paramK = this.paramK;
                    b0_2 paramL = this.paramL;
                    return SchoolAdmissionHistoryKt.loadSchoolAdmissionData(schoolId, paramC, query,
                            this.year, paramF, paramG, paramH, paramI, paramJ, paramK, paramL);
                }
            default:
                {
                    b0_2 paramK = this.paramK;
                    b0_2 paramL = this.paramL;
                    return TongyongKt.onProvinceConfirmed(schoolId, paramC, query, this.year,
                            paramF, paramG, paramH, paramI, paramJ, paramK, paramL);
                }
        }
    }
}
