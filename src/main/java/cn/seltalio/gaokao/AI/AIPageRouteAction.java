/*
 * Wraps one b2.r_2 and, when invoked with no arguments, passes it to one of five functions chosen
 * by kind. Two are on the AI detail page, one on the AI page and one on the report detail page,
 * and any other kind navigates to the generating route.
 */
package cn.seltalio.gaokao.AI;

public final class AIPageRouteAction implements F5.a_2 {
    public final int kind;
    public final b2.r_2 route;

    public AIPageRouteAction(b2.r_2 route, int kind) {
        this.kind = kind;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return AIDetailPageKt.aiDetailPageState(this.route);
            }
            case 1: {
                return AIDetailPageKt.bindDetailState(this.route);
            }
            case 2: {
                return AIPageKt.openTestAspiration(this.route);
            }
            case 3: {
                return AIReportDetailPageKt.invokeRecompose(this.route);
            }
        }
        return AIVolunteerIntermediatePageKt.navigateToGeneratingRoute(this.route);
    }
}
