/*
 * Pairs a width and height Dimension; EMPTY uses DefaultDimension for both.
 */
package app.geometry

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val EMPTY = Size(DefaultDimension, DefaultDimension)
    }
}
