/*
 * Final subclass of j_2 offering four shared instances, f through i.
 */
package c6;

public final class i_2 extends j_2 {
    public static final i_2 f = new i_2();
    public static final i_2 g = new i_2();
    public static final i_2 h = new i_2();
    public static final i_2 i = new i_2();
}
