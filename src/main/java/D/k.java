/*
 * Collects entries into c: the constructor runs the given block on this instance, and t and u each
 * append an h_2 bundling a key, a type and content.
 */
package D;

import B.N_2;
import B.c1_2;

import F.w0_2;

public final class k extends F.p_2 implements z_2 {
    public q.w_2 d;
    public final w0_2 c = new w0_2();

    /**
     * Field initializers run before this body, so c already exists when block calls t or u.
     */
    public k(F5.c_2 block) {
        block.invoke(this);
    }

    @Override
    public final w0_2 o() {
        return c;
    }

    public final void t(Object itemKey, F5.f_2 composable) {
        // A key is only set when one is given
        N_2 key = itemKey != null ? new N_2(1, itemKey) : null;
        c1_2 contentType = new c1_2(3);
        i_2 wrapper = new i_2(0, composable);
        m0.d_2 lambda = new m0.d_2(-857469575, wrapper, true);
        h_2 pair = new h_2(key, contentType, lambda);
        c.b(1, pair);
    }

    public final void u(int index, F5.c_2 key, F5.c_2 type, m0.d_2 content) {
        h_2 pair = new h_2(key, type, content);
        c.b(index, pair);
    }
}
