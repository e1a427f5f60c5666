/*
 * Binds a TianBaoMainNewViewModel and forwards one value per call to a view model update function
 * chosen by the variant. Variants 0 to 5 go to advanced filter functions, and 6 and up go to
 * school filter functions. Every case except 4 casts the value to String. Case 4 casts it to
 * FilterOption for the special count range.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter;

import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel;
import kotlin.jvm.functions.Function1;
import option.FilterOption;

// View model update callbacks for the school and advanced filters, picked by variant.
public final class FilterClickHandler implements Function1 {
    public final TianBaoMainNewViewModel model;
    public final int variant;

    /**
     * Callers must pass the variant that matches the value type they will supply. A mismatch only
     * shows up as a ClassCastException when invoke runs.
     */
    public FilterClickHandler(TianBaoMainNewViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                return AdvancedFilterBottomSheetKt.togglePlanType(model, (String) value);

            case 1:
                return AdvancedFilterBottomSheetKt.toggleExcludeType(model, (String) value);

            case 2:
                return AdvancedFilterBottomSheetKt.toggleRequirement(model, (String) value);

            case 3:
                return AdvancedFilterBottomSheetKt.toggleTuition(model, (String) value);

            // This is the only case that casts the value to FilterOption rather than String.
            case 4:
                return AdvancedFilterBottomSheetKt.updateSpecialCountRange(
                        model,
                        (FilterOption) value
                );

            case 5:
                return AdvancedFilterBottomSheetKt.togglePurity(model, (String) value);

            case 6:
                return SchoolFilterBottomSheetKt.updateSearchText(model, (String) value);

            case 7:
                return SchoolFilterBottomSheetKt.toggleProvince(model, (String) value);

            case 8:
                return SchoolFilterBottomSheetKt.toggleType(model, (String) value);

            case 9:
                return SchoolFilterBottomSheetKt.toggleSchoolFromDialog(
                        model,
                        (String) value
                );

            case 10:
                return SchoolFilterBottomSheetKt.toggleSchool(model, (String) value);

            case 11:
                return SchoolFilterBottomSheetKt.removeProvince(model, (String) value);

            case 12:
                return SchoolFilterBottomSheetKt.removeType(model, (String) value);

            // Variant 13, and any value outside 0 to 12, removes a school.
            default:
                return SchoolFilterBottomSheetKt.removeSchool(model, (String) value);
        }
    }
}
