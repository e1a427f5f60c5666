/*
 * Holds a key function, a type function and a content lambda; getKey and getType return the first
 * two, while callers read c directly.
 */
package D;

public final class h_2 implements F.w_2 {
    public final F5.c_2 a;
    public final F5.c_2 b;
    public final m0.d_2 c;

    public h_2(F5.c_2 key, F5.c_2 type, m0.d_2 content1) {
        this.a = key;
        this.b = type;
        c = content1;
    }

    @Override
    public final F5.c_2 getKey() {
        return a;
    }

    @Override
    public final F5.c_2 getType() {
        return b;
    }
}
