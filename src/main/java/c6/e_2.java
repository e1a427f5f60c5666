/*
 * Abstract subclass of v3.b_2 that adds no members; d_2 extends it.
 */
package c6;

public abstract class e_2 extends v3.b_2 {
}
