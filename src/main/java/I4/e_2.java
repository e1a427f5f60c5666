/*
 * Reader whose close and read methods both throw AssertionError whenever called.
 */
package I4;

import java.io.Reader;

public final class e_2 extends Reader {
    @Override
    public final void close() {
        throw new AssertionError();
    }

    @Override
    public final int read(char[] buffer, int offset, int length) {
        throw new AssertionError();
    }
}
