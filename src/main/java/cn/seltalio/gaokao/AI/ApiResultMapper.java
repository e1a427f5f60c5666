/*
 * Holds eight captured values and, on invoke, combines them with the incoming argument to call one
 * of two functions. Variant 0 hands an ApiResult to AIPageKt.handleReportResult. Any other variant
 * hands a D.z_2 to SchoolTypeContentKt.addSchoolSections. The fields are untyped slots whose
 * meaning depends on variant, so the constructor's argument order must match the target's
 * parameter order.
 */
package cn.seltalio.gaokao.AI;

import android.content.Context;

import F5.Function1;

import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content.SchoolTypeContentKt;

import e0.b0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ApiResultMapper implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Typed Serializable so it can hold both the String used by variant 0 and the ArrayList used
     * by the other variant.
     */
    public final Serializable third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public ApiResultMapper(Object obj, Object obj2, Serializable serializable, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
        this.fourth = obj3;
        this.fifth = obj4;
        this.sixth = obj5;
        this.seventh = obj6;
        this.eighth = obj7;
    }

    /**
     * The incoming argument always goes last in the target call. In the default branch, eighth is
     * itself a Function1 passed along.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AIPageKt.handleReportResult((AIViewModel) this.first, (PreferenceRepository) this.second, (String) this.third, (b2.r_2) this.fourth, (Context) this.fifth, (b0_2) this.sixth, (b0_2) this.seventh, (b0_2) this.eighth, (ApiResult) obj);
            default:
                return SchoolTypeContentKt.addSchoolSections((List) this.first, (List) this.second, (ArrayList) this.third, (List) this.fourth, (ArrayList) this.fifth, (ArrayList) this.sixth, (List) this.seventh, (Function1) this.eighth, (D.z_2) obj);
        }
    }
}
