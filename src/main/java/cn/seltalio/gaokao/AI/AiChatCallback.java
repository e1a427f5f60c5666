/*
 * Wraps one of four one-argument calls in a single F5.c_2 object: kind picks the target function,
 * and the stored target is passed to it together with each invoke argument.
 */
package cn.seltalio.gaokao.AI;

import e0.b0_2;

public final class AiChatCallback implements F5.c_2 {
    public final int kind;
    public final Object target;

    public AiChatCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // Both casts happen here, so a wrong target type fails with ClassCastException only when
        // invoked; any kind other than 0–2 takes the default branch.
        switch (kind) {
            case 0:
                return AIChatHistoryRepository.matchesSessionId((String) target, (AIChatSession) value);
            case 1:
                return AIChatHistoryRepository.isSameSession((AIChatSession) target, (AIChatSession) value);
            case 2:
                return AIDetailPageKt.aiDetailPageTitle((AIViewModel) target, (String) value);
            default:
                return AIReportDetailPageKt.setVolunteerDetailExpanded((b0_2) target, (Boolean) value);
        }
    }
}
