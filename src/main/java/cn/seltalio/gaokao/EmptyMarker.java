/*
 * Final class with no members; only the type itself exists.
 */
package cn.seltalio.gaokao;

public final class EmptyMarker {
}
