/*
 * Packs many different rendering calls into one two-argument function object. The constructors
 * store a case number, an index, two captured objects and an int of flags. invoke switches on the
 * case number, casts the captured objects to the types that case expects, and forwards them to one
 * function together with the index, the flags and its own two arguments. Whatever that function
 * returns is returned unchanged.
 */
package dispatch2;

import F5.a_2;
import F5.c_2;
import F5.e_2;

import b2.F_2;
import b2.r_2;

import cn.seltalio.gaokao.AI.AIDetailPageKt;
import cn.seltalio.gaokao.AI.AIVolunteerIntermediatePageKt;
import cn.seltalio.gaokao.HomePage.YuanXiaoPaiHangKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel;
import cn.seltalio.gaokao.HomePage.widget.NoticeBannerKt;
import cn.seltalio.gaokao.HomePage.widget.news.NewsItemsKt;
import cn.seltalio.gaokao.LuQuLv.LQL_xiangQingKt;
import cn.seltalio.gaokao.ShuJu.ShuJuKt;
import cn.seltalio.gaokao.ShuJu.ShuJuViewModel;
import cn.seltalio.gaokao.ZhiShu.XuanZeKuangKt;
import cn.seltalio.gaokao.ZhiShu.YuanXiaoKt;
import cn.seltalio.gaokao.ZhiShu.ZhiShuViewModel;
import cn.seltalio.gaokao.ZhiShu.ZhuanYeKt;
import cn.seltalio.gaokao.network.models.AIReportStatusResponse;
import cn.seltalio.gaokao.network.models.EvaluationReportStatusResponse;
import cn.seltalio.gaokao.network.models.HotSchoolItem;
import cn.seltalio.gaokao.network.models.MajorGroupSpecialItem;
import cn.seltalio.gaokao.network.models.admissionDetailResponse;
import cn.seltalio.gaokao.network.models.records;
import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_list;
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_list;
import cn.seltalio.gaokao.vip.Vip_pageKt;
import cn.seltalio.gaokao.widget.hotSchool.HotSchoolCardKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.AISchoolSearchSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoListKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoListViewModel;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerItem;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.SimpleModeGroupCardKt;

import e0.b0_2;
import e0.m_2;

import java.util.List;

public final class ScreenContentLambda implements e_2 {
    /**
     * Chooses the branch in invoke. Values 0 to 15 have their own cases, and any other value falls
     * through to the default branch.
     */
    public final int caseId;
    /**
     * Passed through unchanged. Its position among the target's arguments varies by case.
     */
    public final int index;
    /**
     * The first captured object, whose expected type depends on caseId. A mismatch surfaces as a
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object item;
    public final Object extra;
    /**
     * Passed unchanged to every target, always just before the composer argument.
     */
    public final int flags;

    /**
     * The three constructors assign the same fields. Their parameter orders differ, so each call
     * site picks one by where it places the int index.
     */
    public ScreenContentLambda(int index, Object item, Object extra, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.index = index;
        this.item = item;
        this.extra = extra;
        this.flags = changedFlags;
    }

    public ScreenContentLambda(Object item, int index, Object extra, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.item = item;
        this.index = index;
        this.extra = extra;
        this.flags = changedFlags;
    }

    public ScreenContentLambda(Object item, Object extra, int index, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.item = item;
        this.extra = extra;
        this.index = index;
        this.flags = changedFlags;
    }

    /**
     * The first argument is cast to m_2 and the second is unboxed from Integer. A null second
     * argument therefore throws NullPointerException before any target runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            // Here the index comes first, followed by the item and the extra. Cases 13 and 15 use
            // the same index-first order.
            case 0: {
                records recordsVar = (records) this.item;
                F_2 navController = (F_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return NewsItemsKt.drawHotspotNewsItem(this.index, recordsVar, navController, this.flags, composer, intValue);
            }
            // Cases 1 to 6, 8, 9, 12 and 14 share the most common order: item, extra, index,
            // flags, composer and the int.
            case 1: {
                HotSchoolItem hotSchoolItem = (HotSchoolItem) this.item;
                a_2 noArgFunction = (a_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return HotSchoolCardKt.recomposeHotSchoolCard(hotSchoolItem, noArgFunction, this.index, this.flags, composer, intValue);
            }
            case 2: {
                EvaluationReportStatusResponse evaluationReportStatusResponse = (EvaluationReportStatusResponse) this.item;
                a_2 noArgFunction = (a_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return AIDetailPageKt.evaluationReportResultCard(evaluationReportStatusResponse, noArgFunction, this.index, this.flags, composer, intValue);
            }
            case 3: {
                AIReportStatusResponse aIReportStatusResponse = (AIReportStatusResponse) this.item;
                a_2 noArgFunction = (a_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return AIDetailPageKt.reportResultCardContent(aIReportStatusResponse, noArgFunction, this.index, this.flags, composer, intValue);
            }
            case 4: {
                r_2 navController2 = (r_2) this.item;
                a_2 noArgFunction = (a_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return AIVolunteerIntermediatePageKt.renderIntermediatePageAt(navController2, noArgFunction, this.index, this.flags, composer, intValue);
            }
            case 5: {
                r_2 navController2 = (r_2) this.item;
                RankPageViewModel rankPageViewModel = (RankPageViewModel) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return YuanXiaoPaiHangKt.renderYuanXiaoPaiHang(navController2, rankPageViewModel, this.index, this.flags, composer, intValue);
            }
            case 6: {
                List list = (List) this.item;
                a_2 noArgFunction = (a_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return NoticeBannerKt.recomposeNoticeBanner(list, noArgFunction, this.index, this.flags, composer, intValue);
            }
            // Here the index sits between the item and the extra. Cases 10 and 11 follow the same
            // item-index-extra order.
            case 7: {
                admissionDetailResponse admissiondetailresponse = (admissionDetailResponse) this.item;
                b0_2 mutableState = (b0_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return LQL_xiangQingKt.zhaoShengZhuanYe3(admissiondetailresponse, this.index, mutableState, this.flags, composer, intValue);
            }
            case 8: {
                r_2 navController2 = (r_2) this.item;
                ShuJuViewModel shuJuViewModel = (ShuJuViewModel) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return ShuJuKt.renderShuJuScreen(navController2, shuJuViewModel, this.index, this.flags, composer, intValue);
            }
            case 9: {
                r_2 navController2 = (r_2) this.item;
                ZhiShuViewModel zhiShuViewModel = (ZhiShuViewModel) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return XuanZeKuangKt.rebuildXuanZeKuang(navController2, zhiShuViewModel, this.index, this.flags, composer, intValue);
            }
            case 10: {
                zhiShuYuanXiao_list zhishuyuanxiao_list = (zhiShuYuanXiao_list) this.item;
                r_2 navController2 = (r_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return YuanXiaoKt.renderYuanXiaoCard(zhishuyuanxiao_list, this.index, navController2, this.flags, composer, intValue);
            }
            case 11: {
                zhiShuZhuanYe_list zhishuzhuanye_list = (zhiShuZhuanYe_list) this.item;
                r_2 navController2 = (r_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return ZhuanYeKt.renderZSZYCard(zhishuzhuanye_list, this.index, navController2, this.flags, composer, intValue);
            }
            // The extra here is cast to c_2 rather than a_2. The default branch does the same.
            case 12: {
                r_2 navController2 = (r_2) this.item;
                c_2 oneArgFunction = (c_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return Vip_pageKt.renderVipPage(navController2, oneArgFunction, this.index, this.flags, composer, intValue);
            }
            // Both captured objects are a_2 here, and they are passed in field order after the
            // index.
            case 13: {
                a_2 noArgFunction = (a_2) this.item;
                a_2 noArgFunction2 = (a_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return AISchoolSearchSheetKt.invokeBottomActionRow(this.index, noArgFunction, noArgFunction2, this.flags, composer, intValue);
            }
            case 14: {
                r_2 navController2 = (r_2) this.item;
                ZhiYuanBiaoListViewModel zhiYuanBiaoListViewModel = (ZhiYuanBiaoListViewModel) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return ZhiYuanBiaoListKt.renderZhiYuanBiaoList(navController2, zhiYuanBiaoListViewModel, this.index, this.flags, composer, intValue);
            }
            case 15: {
                EditVolunteerItem editVolunteerItem = (EditVolunteerItem) this.item;
                a_2 noArgFunction = (a_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return EditVolunteerSheetKt.showItemCard(this.index, editVolunteerItem, noArgFunction, this.flags, composer, intValue);
            }
            // Every caseId outside 0 to 15 lands here. An unexpected number is therefore not
            // rejected; it fails with ClassCastException only if item is not a
            // MajorGroupSpecialItem or extra is not a c_2.
            default: {
                MajorGroupSpecialItem majorGroupSpecialItem = (MajorGroupSpecialItem) this.item;
                c_2 oneArgFunction = (c_2) this.extra;
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                return SimpleModeGroupCardKt.renderMajorInfoSection(majorGroupSpecialItem, oneArgFunction, this.index, this.flags, composer, intValue);
            }
        }
    }
}
