/*
 * Holds text, a change callback, a second callback, a flag and an int, and on invoke builds an
 * input bar: kind 0 gives the detail page field, any other kind the main page bar.
 */
package cn.seltalio.gaokao.AI;

public final class AIPageFilterContent implements F5.e_2 {
    public final F5.c_2 onChange;
    public final String context;
    public final int kind;
    public final int first;
    public final F5.a_2 label;
    public final boolean second;

    /**
     * Argument order differs from field order here: the boolean parameter comes before the int.
     */
    public AIPageFilterContent(String context, F5.c_2 onChange, F5.a_2 label, boolean second, int first, int kind) {
        this.kind = kind;
        this.context = context;
        this.onChange = onChange;
        this.label = label;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches pass the stored values in the same order, so only the target function
        // differs.
        switch (this.kind) {
            case 0: {
                e0.m_2 composer = (e0.m_2)object;
                int changed = (Integer)object2;
                return AIDetailPageKt.aiInputBarDetailField(this.context, this.onChange, this.label, this.second, this.first, composer, changed);
            }
        }
        e0.m_2 composer = (e0.m_2)object;
        int changed = (Integer)object2;
        return AIPageKt.aiInputBar(this.context, this.onChange, this.label, this.second, this.first, composer, changed);
    }
}
