/*
 * Declares eleven abstract methods for implementers; four take an int argument, and i returns
 * another f_2.
 */
package c6;

import java.util.List;

public interface f_2 {
    int a(String p0);

    String b();

    v3.b_2 c();

    int d();

    String e(int p0);

    boolean g();

    List getAnnotations();

    List h(int p0);

    f_2 i(int p0);

    boolean isInline();

    boolean j(int p0);
}
