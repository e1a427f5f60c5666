/*
 * Wraps a captured route as a no-argument callback. Indexes 0 and 1 call the two expert-page
 * navigation helpers, and any other index calls popBackStack from the product detail page.
 */
package cn.seltalio.gaokao.expert;

import b2.r_2;

public final class ExpertPageSupplier implements F5.Function0 {
    public final int index;
    public final r_2 route;

    public ExpertPageSupplier(r_2 route, int index) {
        this.index = index;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ExpertPageKt.navigateToProductDetail(route);
            case 1:
                return ExpertPageKt.navigateToExpertProductDetail(route);
            default:
                return ExpertProductDetailPageKt.popBackStack(route);
        }
    }
}
