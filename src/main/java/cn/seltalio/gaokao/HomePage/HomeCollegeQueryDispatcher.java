/*
 * Holds a session, a name and a year and, when invoked with two arguments, passes all three plus
 * those arguments to one of twelve screen functions across several packages. The kind set at
 * construction picks the target and cannot change afterwards, so one class serves many call sites.
 */
package cn.seltalio.gaokao.HomePage;

import F5.e_2;

import b2.r_2;

import e0.m_2;

import cn.seltalio.gaokao.LuQuLv.LQL_main_pageKt;
import cn.seltalio.gaokao.LuQuLv.LQL_xiangQingKt;
import cn.seltalio.gaokao.School_detals.CollegesDetailKt;
import cn.seltalio.gaokao.ZhiShu.YuanXiaoXiangQingKt;
import cn.seltalio.gaokao.chaZhuanYe.WanZhengZhiBiaoKt;
import cn.seltalio.gaokao.woDe.DingDanKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailGroupKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoDetailMajorKt;

// Forwards a composable (composer, flags) call to the screen selected by kind.
public final class HomeCollegeQueryDispatcher implements e_2 {
    /**
     * Fixed at construction; it selects the branch taken in invoke.
     */
    public final int kind;
    public final r_2 session;

    public final String name;

    /**
     * Passed unchanged as the third argument of whichever target kind picks.
     */
    public final int year;

    /**
     * Both constructors store the same four fields and differ only in whether the session or the
     * name comes first, so either order gives an identical instance.
     */
    public HomeCollegeQueryDispatcher(r_2 session, String name, int year, int kind) {
        this.kind = kind;
        this.session = session;
        this.name = name;
        this.year = year;
    }
    public HomeCollegeQueryDispatcher(String name, r_2 compose2, int year, int kind) {
        this.kind = kind;
        this.name = name;
        this.session = compose2;
        this.year = year;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Every branch passes session, name and year in that order, then casts o1 to m_2 and o2 to
        // Integer; a wrong runtime type there throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PiCiXianKt.renderPiCiXian(
                        session,
                        name,
                        year,
                        (m_2) o1, (Integer) o2);
            case 1:
                return TongFenQuXiangKt.recomposeTongFenQuXiang(session, name, year, (m_2) o1, (Integer) o2);
            case 2:
                return ZhaoShengJiHuaKt.renderZhaoShengJiHua(session, name, year, (m_2) o1, (Integer) o2);
            case 3:
                return ZiXunDetailKt.showZiXunDetail(session,
                        name,
                        year, (m_2) o1, (Integer) o2);
            case 4:
                return LQL_main_pageKt.showMainPage(session, name, year, (m_2) o1, (Integer) o2);
            case 5:
                return LQL_xiangQingKt.titleSection(session,name,year, (m_2) o1, (Integer) o2);
            case 6:
                return CollegesDetailKt.recreateCollegeDetail(session, name, year, (m_2) o1, (Integer) o2);
            case 7:
                return YuanXiaoXiangQingKt.yuanXiaoXiangQingContent(session, name, year, (m_2) o1, (Integer) o2);
            case 8:
                return WanZhengZhiBiaoKt.showWanZhengZhiBiao(session, name, year, (m_2) o1, (Integer) o2);
            case 9:
                return DingDanKt.renderOrderScreen(session
                        , name
                        ,year, (m_2) o1, (Integer) o2);
            case 10:
                return ZhiYuanBiaoDetailGroupKt.showDetailGroup(session
                        , name
                        ,year, (m_2) o1, (Integer) o2);
            // Kind 11 and any value outside 0 to 10, negative ones included, reach this branch.
            default:
                return ZhiYuanBiaoDetailMajorKt.renderDetailScreen(session
                        , name
                        ,year, (m_2) o1, (Integer) o2);

        }
    }
}
