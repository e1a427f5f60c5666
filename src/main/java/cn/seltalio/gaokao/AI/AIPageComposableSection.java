/*
 * Holds one value and, on invoke with three arguments, renders one of six AI page pieces selected
 * by kind. Kinds 0 to 4 read the value as a String, and any other kind reads it as a b2.r_2 for
 * the wishlist button.
 */
package cn.seltalio.gaokao.AI;

public final class AIPageComposableSection implements F5.f_2 {
    public final int kind;
    public final Object text;

    public AIPageComposableSection(int kind, Object text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Kinds 1 and 2 take an F5.e_2 as first argument where 0, 3 and 4 take a D.c_2; the
        // fallback takes a Boolean.
        switch (this.kind) {
            case 0: {
                return AIDetailPageKt.chatContentDetailItem((String)this.text, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 1: {
                return AIDetailPageKt.aiInputBarDetail((String)this.text, (F5.e_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 2: {
                return AIPageKt.aiInputField((String)this.text, (F5.e_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 3: {
                return AIPageKt.streamingItem((String)this.text, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
            }
            case 4: {
                return AIPageKt.errorItem((String)this.text, (D.c_2)object, (e0.m_2)object2, (Integer)object3);
            }
        }
        return AIReportDetailPageKt.buildWishlistButton((b2.r_2)this.text, (Boolean)object, (e0.m_2)object2, (Integer)object3);
    }
}
