/*
 * Derives index and sizing values from the w_2 object that the host's h() returns: an index capped
 * at n - 1, whether list k is non-empty, n itself, and a packed size divided by a4.a_2.F's result,
 * kept at 1 or more. e() instead floors a.e.b.h() at zero.
 */
package D;

import java.util.Collection;
import java.util.List;

import x.F0_2;

public final class g_2 implements F.u_2 {
    public final K_2 a;

    public g_2(K_2 host) {
        this.a = host;
    }

    /**
     * With a() = 10 and a field a of 12 on the element that s5.m_2.n0 returns, the result is 9.
     */
    @Override
    public final int b() {
        // Never past the last index
        return Math.min(a() - 1, ((x_2) (l_2) s5.m_2.n0((List) ((w_2) a.h()).k)).a);
    }

    @Override
    public final boolean c() {
        return !((Collection) ((w_2) a.h()).k).isEmpty();
    }

    @Override
    public final int a() {
        return ((w_2) a.h()).n;
    }


    @Override
    public final int d() {
        K_2 host = this.a;
        if (((List) ((w_2) host.h()).k).isEmpty()) {
            return 0;
        }
        w_2 pagerState = (w_2) host.h();
        // Low half of the packed size for vertical, high half otherwise
        int size = (int) (pagerState.o == F0_2.Vertical ? pagerState.h() & 0xffffffffL : pagerState.h() >> 32);
        int columns = a4.a_2.F(host.h());
        if (columns != 0) {
            int perPage = size / columns;
            if (perPage >= 1) {
                return perPage;
            }
        }
        return 1;
    }

    @Override
    public final int e() {
        return Math.max(0, a.e.b.h());
    }
}
