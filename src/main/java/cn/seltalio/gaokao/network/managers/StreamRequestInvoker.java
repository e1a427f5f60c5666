/*
 * Binds a request to one of four streaming callbacks, chosen by kind, and runs that callback on
 * invoke, returning its result. Kind 0 selects streamChat, 1 streamMajorAnalysis and 2
 * streamCollegeAnalysis. Any other kind, negative ones included, selects streamMajorGroupAnalysis.
 */
package cn.seltalio.gaokao.network.managers;

import F5.Function0;

import m6.i_2;

public final class StreamRequestInvoker implements Function0 {

    public final int kind;

    /**
     * Passed unchanged to whichever callback kind selects.
     */
    public final i_2 request;

    public StreamRequestInvoker(i_2 request, int i) {
        this.kind = i;
        this.request = request;
    }

    // 按 kind 分派到对应流式请求的回调
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AIManager$streamChat$1.invoke$lambda$9$lambda$7$lambda$6$lambda$5(this.request);
            case 1:
                return AIManager$streamMajorAnalysis$1.invoke$lambda$9$lambda$7$lambda$6$lambda$5(this.request);
            case 2:
                return MatchSchool2026Manager$Companion$streamCollegeAnalysis$1.streamCollegeAnalysis$lambda$6$lambda$1$lambda$0(this.request);
            default:
                return MatchSchool2026Manager$Companion$streamMajorGroupAnalysis$1.streamMajorGroupAnalysis$lambda$6$lambda$3$lambda$2(this.request);
        }
    }
}
