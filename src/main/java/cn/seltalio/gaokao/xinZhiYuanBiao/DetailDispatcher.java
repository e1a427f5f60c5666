/*
 * Routes a one-argument invoke call to one of many target functions in the detail, list, header,
 * card and edit-sheet code. The integer fixed at construction chooses the target. One class thus
 * serves many one-argument uses: each creator passes a kind, and invoke casts the incoming Object
 * to the type that kind's target expects and returns that target's result unchanged. The kind is
 * final, so an instance always calls the same target.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao;

import F5.c_2;

import b2.J_2;
import b2.W_2;

import cn.seltalio.gaokao.EnrollmentTypeInfo;
import cn.seltalio.gaokao.network.models.AspirationList2026Response;
import cn.seltalio.gaokao.network.models.MajorGroupHisItem;
import cn.seltalio.gaokao.network.models.SchoolScoreHis2026;
import cn.seltalio.gaokao.network.models.SpecialHis2026;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailHeaderKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeGroupCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.DetailModeMajorCardKt;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerItem;
import cn.seltalio.gaokao.xinZhiYuanBiao.widget.EditVolunteerSheetKt;

public final class DetailDispatcher implements c_2 {
    /**
     * Chooses the target in invoke. Values 0 through 28 each have their own case; any other value,
     * including negatives and anything from 29 up, falls to the default describeEnrollmentType
     * call.
     */
    public final int kind;

    public DetailDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // Example: kind 9 with an AspirationList2026Response argument runs
        // ZhiYuanBiaoListKt.handleAspiration on it. If the argument's runtime type does not match
        // the cast for the kind, a ClassCastException is thrown before any target runs; a null
        // argument passes every cast and reaches the target.
        switch (this.kind) {
            case 0:
                return ZhiYuanBiaoDetailGroupKt.onTextChanged((String) p1);
            // Kinds 1 to 7 all go to ZhiYuanBiaoDetailMajorKt, with kind 0 as the only
            // ZhiYuanBiaoDetailGroupKt target.
            case 1:
                return ZhiYuanBiaoDetailMajorKt.configureOptions((W_2) p1);
            case 2:
                return ZhiYuanBiaoDetailMajorKt.onTextChanged((String) p1);
            case 3:
                return ZhiYuanBiaoDetailMajorKt.configureNestedOptions((J_2) p1);
            case 4:
                return ZhiYuanBiaoDetailMajorKt.configureAltOptions((W_2) p1);
            case 5:
                return ZhiYuanBiaoDetailMajorKt.configureAltNestedOptions((J_2) p1);
            case 6:
                return ZhiYuanBiaoDetailMajorKt.onLabelChanged((String) p1);
            case 7:
                return ZhiYuanBiaoDetailMajorKt.onValueChanged((String) p1);
            // Kinds 8 to 17 target ZhiYuanBiaoListKt. Kinds 9, 10, 11 and 17 all take
            // AspirationList2026Response, so a wrong kind among these silently calls a different
            // handler instead of failing a cast.
            case 8:
                return ZhiYuanBiaoListKt.configureOptions((W_2) p1);
            case 9:
                return ZhiYuanBiaoListKt.handleAspiration((AspirationList2026Response) p1);
            case 10:
                return ZhiYuanBiaoListKt.handleAspirationAction((AspirationList2026Response) p1);
            case 11:
                return ZhiYuanBiaoListKt.handleAspirationOption((AspirationList2026Response) p1);
            case 12:
                return ZhiYuanBiaoListKt.configureNestedOptions((J_2) p1);
            case 13:
                return ZhiYuanBiaoListKt.configureAltOptions((W_2) p1);
            case 14:
                return ZhiYuanBiaoListKt.configureExtraOptions((W_2) p1);
            case 15:
                return ZhiYuanBiaoListKt.configureAltNestedOptions((J_2) p1);
            case 16:
                return ZhiYuanBiaoListKt.configureExtraNestedOptions((J_2) p1);
            case 17:
                return ZhiYuanBiaoListKt.mapAspiration((AspirationList2026Response) p1);
            // Kind 18 is the only case taking a Boolean. Kinds 19 to 23 go to the group card code
            // and 24 to 26 to the major card code.
            case 18:
                return DetailHeaderKt.renderHeader((Boolean) p1);
            case 19:
                return DetailModeGroupCardKt.mapGroupHistory((MajorGroupHisItem) p1);
            case 20:
                return DetailModeGroupCardKt.mapEnrollmentType((EnrollmentTypeInfo) p1);
            case 21:
                return DetailModeGroupCardKt.mapSchoolScoreHistory((SchoolScoreHis2026) p1);
            case 22:
                return DetailModeGroupCardKt.mapGroupText((String) p1);
            case 23:
                return DetailModeGroupCardKt.mapGroupLabel((String) p1);
            case 24:
                return DetailModeMajorCardKt.mapMajorText((String) p1);
            case 25:
                return DetailModeMajorCardKt.mapSpecialHistory((SpecialHis2026) p1);
            case 26:
                return DetailModeMajorCardKt.mapEnrollmentType((EnrollmentTypeInfo) p1);
            case 27:
                return EditVolunteerSheetKt.mapVolunteerItem((EditVolunteerItem) p1);
            // Kinds 20, 26, 28 and the default all accept EnrollmentTypeInfo, so only the kind
            // decides which of those four functions handles such a value.
            case 28:
                return EditVolunteerSheetKt.mapEnrollmentType((EnrollmentTypeInfo) p1);
            default:
                return EditVolunteerSheetKt.describeEnrollmentType((EnrollmentTypeInfo) p1);
        }
    }
}
