/*
 * Forwards a stored F5.a_2 action to one of six page functions picked by kind and returns that
 * function's result; kinds 0–3 target AIDetailPageKt, and 4 or any other value targets AIPageKt.
 */
package cn.seltalio.gaokao.AI;

public final class AiPageActionSupplier implements F5.a_2 {
    public final int kind;
    public final F5.a_2 action;

    public AiPageActionSupplier(int kind, F5.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The action is passed along, not run here; whether it runs is up to the chosen function.
        switch (this.kind) {
            case 0:
                return AIDetailPageKt.evaluationReportResultCardFooter(this.action);
            case 1:
                return AIDetailPageKt.aiInputBarDetailIcon(this.action);
            case 2:
                return AIDetailPageKt.reportResultCardFooter(this.action);
            case 3:
                return AIDetailPageKt.aiDetailTopBarAction(this.action);
            case 4:
                return AIPageKt.invokeAction(this.action);
            default:
                return AIPageKt.invokeCallback(this.action);
        }
    }
}
