/*
 * Final subclass of e_2 with no members of its own, published as nine shared instances, f through
 * n, each built by the same no-argument constructor.
 */
package c6;

public final class d_2 extends e_2 {
    public static final d_2 f = new d_2();
    public static final d_2 g = new d_2();
    public static final d_2 h = new d_2();
    public static final d_2 i = new d_2();
    public static final d_2 j = new d_2();
    public static final d_2 k = new d_2();
    public static final d_2 l = new d_2();
    public static final d_2 m = new d_2();
    public static final d_2 n = new d_2();
}
