/*
 * Final subclass of v3.b_2 that exposes one shared instance through f.
 */
package c6;

public final class c_2 extends v3.b_2 {
    public static final c_2 f = new c_2();
}
