/*
 * Abstract subclass of v3.b_2 that adds no members; i_2 extends it.
 */
package c6;

public abstract class j_2 extends v3.b_2 {
}
