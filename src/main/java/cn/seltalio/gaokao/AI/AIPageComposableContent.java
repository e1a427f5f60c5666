/*
 * Holds three values and, when invoked with three arguments, passes them with the invoke arguments
 * to one of nine builders chosen by kind. The targets span AI pages, home lists, job lists and
 * bottom sheets. The fields are typed Object and each branch casts them to what its target needs,
 * so the roles of primary, secondary and tertiary differ by kind and the creator must supply
 * matching types.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import cn.seltalio.gaokao.AuthRepository;
import cn.seltalio.gaokao.HomePage.HomePageNewKt;
import cn.seltalio.gaokao.HomePage.YuanXiaoPaiHangKt;
import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel;
import cn.seltalio.gaokao.chaZhiYe.ChaZhiYe_XiangQingKt;
import cn.seltalio.gaokao.xinMoNiTianBao.TianBaoMainNewKt;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupBottomSheetKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.GroupDetailSpecialSheetKt;

import e0.b0_2;
import e0.d1_2;

import java.util.List;

public final class AIPageComposableContent implements F5.f_2 {
    public final Object secondary;
    public final int kind;
    public final Object primary;
    public final Object tertiary;

    /**
     * Parameters arrive as secondary, primary, tertiary; the other constructor takes primary
     * first, so switching constructors without reordering arguments changes which field gets which
     * value.
     */
    public AIPageComposableContent(Object secondary, Object primary, Object tertiary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }

    public AIPageComposableContent(b2.r_2 primary, Object secondary, d1_2 tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Most branches read the invoke arguments as a D.c_2 or B.z_2, an e0.m_2 and an Integer;
        // kind 2 instead reads a Boolean and two Strings.
        switch (this.kind) {
            case 0: {
                return AIDetailPageKt.aiDetailPageNavItem((String)this.secondary, (b2.r_2)this.primary, (F5.a_2)this.tertiary, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 1: {
                return AIReportDetailPageKt.buildReportSections((b2.r_2)this.primary, (b0_2)this.secondary, (d1_2)this.tertiary, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 2: {
                return AIVolunteerResultPageKt.handleWishlistResult((b2.r_2)this.primary, (Context)this.secondary, (d1_2)this.tertiary, (Boolean)object, (String)object2, (String)object3);
            }
            case 3: {
                // Kind 3 casts secondary to b2.F_2 and both primary and tertiary to d1_2.
                return HomePageNewKt.suoKuoZhaoItem((b2.F_2)this.secondary, (d1_2)this.primary, (d1_2)this.tertiary, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 4: {
                return YuanXiaoPaiHangKt.yuanXiaoPaiHangList((x0.w_2)this.secondary, (RankPageViewModel)this.primary, (b0_2)this.tertiary, (B.z_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 5: {
                return ChaZhiYe_XiangQingKt.chaZhiYeListItems((List)this.secondary, (b0_2)this.primary, (b0_2)this.tertiary, (B.z_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 6: {
                return TianBaoMainNewKt.createRepositoryAction((AuthRepository)this.secondary, (b0_2)this.primary, (b0_2)this.tertiary, (B.z_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 7: {
                return SpecialGroupBottomSheetKt.groupTitleWithDropdown((Context)this.secondary, (d1_2)this.primary, (b0_2)this.tertiary, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
            }
        }
        // Kind 8 and any other unlisted value land here, with tertiary read as the Context.
        return GroupDetailSpecialSheetKt.renderSortHeader((b0_2)this.secondary, (b0_2)this.primary, (Context)this.tertiary, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
    }
}
