/*
 * Packs eight captured values for one of two content functions. On a two-argument invoke it casts
 * each value back to its original type and appends the arguments, cast to e0.m_2 and Integer.
 * sectionType is set by whichever constructor is used and is never passed in: the first builds the
 * volunteer detail section (0), the second the school filter sheet (1).
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.SchoolFilterBottomSheetKt;

public final class VolunteerFilterInvoker implements F5.e_2 {
    public final int sectionType; // 选择 invoke 调用的目标函数

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Both layouts share these fields, so first to fourth hold different types depending on which
     * constructor ran. invoke casts them back to match.
     */
    public final boolean bl;
    public final r5.e_2 fourth;
    public final int index;
    public final int count;
    public final int offset;

    /**
     * The argument order here matches volunteerDetailSection's parameter order, so the fields are
     * forwarded one-to-one.
     */
    public VolunteerFilterInvoker(VolunteerDetailData first, VolunteerDetailType second,
                                  b2.r_2 third, boolean bl, F5.c_2 fourth,
                                  int index, int count, int offset) {
        this.sectionType = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.bl = bl;
        this.fourth = fourth;
        this.index = index;
        this.count = count;
        this.offset = offset;
    }

    /**
     * This order, with index before fourth and bl after it, matches recomposeSchoolFilterContent's
     * parameter order.
     */
    public VolunteerFilterInvoker(F5.a_2 first, F5.f_2 second,
                                  TianBaoMainNewViewModel third, int index,
                                  F5.a_2 fourth, boolean bl, int count, int offset) {
        this.sectionType = 1;
        this.index = index;
        this.offset = offset;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
        this.fourth = fourth;
        this.bl = bl;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The default label comes first, but Java still tests case 0 before falling to it. Since
        // only 0 or 1 can be stored, the default handles exactly the filter-sheet layout.
        switch (sectionType) {
            default:
                return SchoolFilterBottomSheetKt
                        .recomposeSchoolFilterContent((F5.a_2) first, (F5.f_2) second, (TianBaoMainNewViewModel) third, index, (F5.a_2) fourth, bl,
                                count, offset, (e0.m_2) arg1, (Integer) arg2);
                case 0:
                    return VolunteerDetailSectionKt.volunteerDetailSection(
                            (VolunteerDetailData) this.first,
                            (VolunteerDetailType) this.second,
                            (b2.r_2) this.third,
                            this.bl,
                            (F5.c_2) this.fourth,
                            this.index,
                            this.count,
                            this.offset,
                            (e0.m_2) arg1,
                            (Integer) arg2
                    );

        }
    }
}
