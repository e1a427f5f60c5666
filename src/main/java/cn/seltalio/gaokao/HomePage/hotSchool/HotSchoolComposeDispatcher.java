/*
 * Packs the inputs of six different composable calls into one object: a target value, an action, a
 * flag and two ints. On each two-argument invoke it casts target and action back to the types the
 * kind-selected function expects, then forwards them with the composer and changed values. The
 * constructors differ in parameter order and in whether they fix kind: two of them set kind
 * themselves, to 0 and 4. Each branch also passes the fields in its own order, so the positional
 * arguments do not line up across targets.
 */
package cn.seltalio.gaokao.HomePage.hotSchool;

import cn.seltalio.gaokao.luQuFenXi.widget.SchoolInfoSectionKt;
import cn.seltalio.gaokao.luQuFenXi.widget.major.MajorStrategySectionKt;
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result;
import cn.seltalio.gaokao.network.models.FeatureSchool;
import cn.seltalio.gaokao.network.models.MajorGroupSchoolScore;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.components.SearchSectionKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailHeaderKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailSectionsKt;

import e0.m_2;

public final class HotSchoolComposeDispatcher implements F5.e_2 {

    // which lambda body this instance runs
    public final int kind;
    /**
     * Declared as r5.e_2 but cast to F5.a_2 or F5.c_2 by the branch that reads it. The stored
     * value must already be the type that branch casts to.
     */
    public final r5.e_2 action;
    public final boolean flag;
    /**
     * Its real type depends on kind: FeatureSchool for 0, MajorGroupSchoolScore for 1, String for
     * 2 and 3, F5.c_2 for 4, and AspirationDetail2026Result otherwise.
     */
    public final Object target;
    public final int rowIndex;
    public final int colIndex;

    public HotSchoolComposeDispatcher(FeatureSchool featureSchool, int rowIndex, F5.a_2 noArgFunction, boolean flag, int colIndex) {
        this.kind = 0;
        this.target = featureSchool;
        this.rowIndex = rowIndex;
        this.action = noArgFunction;
        this.flag = flag;
        this.colIndex = colIndex;
    }

    /**
     * For kind 4 both slots hold functions: the no-argument one goes in action and the
     * one-argument one in target. This is the reverse of kind 3, which keeps its one-argument
     * function in action.
     */
    public HotSchoolComposeDispatcher(int rowIndex, int colIndex, F5.a_2 noArgFunction, F5.c_2 oneArgFunction, boolean flag) {
        this.kind = 4;
        this.action = noArgFunction;
        this.flag = flag;
        this.target = oneArgFunction;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
    }

    /**
     * Needs an explicit kind. Because action receives a no-argument function, this form fits kinds
     * 0, 1, 2, 4 and the default branch, but not kind 3, which casts action to F5.c_2.
     */
    public HotSchoolComposeDispatcher(Object target, boolean flag, F5.a_2 noArgFunction, int rowIndex, int colIndex, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.action = noArgFunction;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
    }

    /**
     * Takes action already typed as r5.e_2, so it can hold whichever function type the chosen
     * branch will cast it to.
     */
    public HotSchoolComposeDispatcher(Object target, r5.e_2 function, boolean flag, int rowIndex, int colIndex, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = function;
        this.flag = flag;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                final FeatureSchool featureSchool = (FeatureSchool) this.target;
                final F5.a_2 noArgFunction = (F5.a_2) this.action;
                m_2 composer = (m_2) p0;
                int changed = (Integer) p1;
                return ProvinceSchoolPagerKt.featureSchoolItemContent(featureSchool, this.rowIndex, noArgFunction, this.flag, this.colIndex, composer, changed);
            case 1:
                MajorGroupSchoolScore majorGroupSchoolScore = (MajorGroupSchoolScore) this.target;
                F5.a_2 noArgFunction2 = (F5.a_2) this.action;
                m_2 composer2 = (m_2) p0;
                int changed2 = (Integer) p1;
                // Here flag comes before the action and both ints trail. Case 0 instead places
                // rowIndex second and flag after the action.
                return SchoolInfoSectionKt.SchoolInfoSectionUpdate(majorGroupSchoolScore, this.flag, noArgFunction2, this.rowIndex, this.colIndex, composer2, changed2);
            case 2:
                String str = (String) this.target;
                F5.a_2 noArgFunction3 = (F5.a_2) this.action;
                m_2 composer3 = (m_2) p0;
                int changed3 = (Integer) p1;
                return MajorStrategySectionKt.invokeMajorStrategySection(str, this.flag, noArgFunction3, this.rowIndex, this.colIndex, composer3, changed3);
            case 3:
                String str2 = (String) this.target;
                F5.c_2 oneArgFunction = (F5.c_2) this.action;
                m_2 composer4 = (m_2) p0;
                int changed4 = (Integer) p1;
                // The one-argument function comes from action here, while in case 4 it comes from
                // target.
                return SearchSectionKt.searchSectionContent(str2, oneArgFunction, this.flag, this.rowIndex, this.colIndex, composer4, changed4);
            case 4:
                F5.a_2 noArgFunction4 = (F5.a_2) this.action;
                F5.c_2 oneArgFunction2 = (F5.c_2) this.target;
                m_2 composer5 = (m_2) p0;
                int changed5 = (Integer) p1;
                return DetailHeaderKt.detailHeaderContent(noArgFunction4, this.flag, oneArgFunction2, this.rowIndex, this.colIndex, composer5, changed5);
            // Kinds 5 and above, and negative kinds, land here and cast target to
            // AspirationDetail2026Result.
            default:
                AspirationDetail2026Result aspirationDetail2026Result = (AspirationDetail2026Result) this.target;
                F5.a_2 noArgFunction5 = (F5.a_2) this.action;
                m_2 composer6 = (m_2) p0;
                int changed6 = (Integer) p1;
                return DetailSectionsKt.showZhiYuanBiaoInfoHeader(aspirationDetail2026Result, noArgFunction5, this.flag, this.rowIndex, this.colIndex, composer6, changed6);
        }
    }
}
