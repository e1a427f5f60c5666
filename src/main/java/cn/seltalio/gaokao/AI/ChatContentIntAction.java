/*
 * Reads an int from a D.K_2 on demand. param 0 asks AIPageKt$ChatContent$2$1 for the first visible
 * index; any other value asks AIPageKt$ChatContent$3$1 for the total item count.
 */
package cn.seltalio.gaokao.AI;

import F5.Function0;

public final class ChatContentIntAction implements Function0 {
    public final int param;
    public final D.K_2 key;

    public ChatContentIntAction(D.K_2 listState, int i5) {
        this.param = i5;
        this.key = listState;
    }

    /**
     * The int is boxed to an Integer on return because invoke must return an Object.
     */
    @Override
    public final Object invoke() {
        int totalItemCount;
        switch (this.param) {
            case 0:
                totalItemCount = AIPageKt$ChatContent$2$1.getFirstVisibleIndex(this.key);
                break;
            default:
                totalItemCount = AIPageKt$ChatContent$3$1.getTotalItemCount(this.key);
                break;
        }
        return totalItemCount;
    }
}
