/*
 * Final subclass of v3.b_2 with two shared instances, f and g.
 */
package c6;

public final class h_2 extends v3.b_2 {
    public static final h_2 f = new h_2();
    public static final h_2 g = new h_2();
}
