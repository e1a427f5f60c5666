/*
 * Density whose sp and px conversions go through a font scale converter; toPx accepts only
 * Sp-typed units and throws IllegalStateException for any other type.
 */
package units

import fontscaling.FontScaleConverter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    override fun toPx(sp: TextUnit): Float {
        if (sp.type != TextUnitType.Sp) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return converter.toPx(sp.value)
    }

    override fun toSp(px: Float): TextUnit {
        return TextUnit(converter.toSp(px), TextUnitType.Sp)
    }
}
