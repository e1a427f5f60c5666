/*
 * Converts sizes in both directions between a pair of equal-length tables, fromSpValues and
 * toDpValues, by passing them to CrashDbManager.interpolate, with the order of the two tables
 * swapped for each direction. Equality, hashing and toString all work on array contents rather
 * than array identity.
 */
package app.fontscale

import V4.CrashDbManager

/** Implementation of [FontScaleConverter] that uses a pair of tabular values for conversion. */
class FontScaleConverter2(val fromSpValues: FloatArray, val toDpValues: FloatArray) : FontScaleConverter {
    init {
        // Mismatched lengths or empty tables throw IllegalArgumentException at construction, so
        // every instance holds at least one pair.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) { "Array lengths must match and be nonzero" }
    }

    override fun spToDp(sp: Float): Float = CrashDbManager.interpolate(sp, toDpValues, fromSpValues)

    override fun dpToSp(dp: Float): Float = CrashDbManager.interpolate(dp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter2) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * This hash is built from contentHashCode so that it agrees with equals: two converters with
     * equal table contents get the same hash.
     */
    override fun hashCode(): Int = 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String = "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
}
