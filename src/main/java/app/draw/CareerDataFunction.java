/*
 * Declares a drawing scope: implementers supply a layout direction, a DrawContext and the
 * primitive draw operations, and the interface derives its size and center from that context. The
 * static *Defaults helpers each take a scope and a bitmask, swap fixed values (zero offset, alpha
 * 1.0, Fill.INSTANCE, mode codes) into the arguments whose bits are set, and forward to one
 * primitive. Positions and sizes travel as longs that pack two floats, the first in the high 32
 * bits and the second in the low 32, and offsetDelta relies on that layout.
 */
package app.draw;

import drawing.DrawContext;
import geometry.Kind;
import graphics.ColorFilter;
import graphics.GridMeasurer;
import graphics.ImageBitmap;
import graphics.ImageColorFilter;
import graphics.Path;
import graphics.PathWrapper;
import units.Density;
import units.LayoutDirection;

public interface CareerDataFunction extends Density {
   /**
    * Reads the size from the draw context on every call, so it follows whatever the context
    * currently reports.
    */
   default long getSize() {
      return this.getDrawContext().getSize();
   }

   LayoutDirection getLayoutDirection();

   DrawContext getDrawContext();

   void drawArcRaw(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, Stroke style);

   void drawCircleRaw(long color, long start, long end, float width, int cap, ColorFilter filter);

   void drawRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

   void drawPathWrapper(PathWrapper path, long color, float alpha, DrawStyle style);

   void drawLine(long color, long topLeft, long size, float alpha, int mode);

   void drawPath(Path brush, long topLeft, long size, float alpha, DrawStyle style);

   void drawPathRaw(Path brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style);

   void drawImageRect(GridMeasurer image, long srcOffset, long srcSize, long dstSize, float alpha, ImageColorFilter colorFilter, int blendMode);

   void drawImageSized(PathWrapper path, Path brush, float alpha, DrawStyle style, int blendMode);

   void drawBlendedBitmap(ImageBitmap bitmap, float alpha, long color);

   /**
    * Kind.center is applied to the context size on each call; drawArcCenterDefaults uses this when
    * flag 4 is set.
    */
   default long getDefaultCenter() {
      return Kind.center(this.getDrawContext().getSize());
   }

   void drawCircle(long color, float radius, long center, DrawStyle style);

   // The *Defaults helpers fill in default arguments for every bit set in flags.
   static void drawImageRectDefaults(CareerDataFunction scope, GridMeasurer image, long srcSize, long dstSize, float alpha, ImageColorFilter colorFilter, int blendMode, int flags) {
      // The source offset is always 0L. Flag 16 makes the destination size equal the source size,
      // flag 32 forces alpha to 1.0, and flag 512 forces blend mode 1.
      scope.drawImageRect(image, 0L, srcSize, (flags & 16) != 0 ? srcSize : dstSize, (flags & 32) != 0 ? 1.0F : alpha, colorFilter, (flags & 512) != 0 ? 1 : blendMode);
   }

   static void drawCircleDefaults(CareerDataFunction scope, long color, long start, long end, float width, int cap, ColorFilter filter, int flags) {
      if ((flags & 16) != 0) {
         cap = 0;
      }

      if ((flags & 32) != 0) {
         filter = null;
      }

      // Start, end and width pass through unchanged; only cap (flag 16) and filter (flag 32) can
      // be defaulted.
      scope.drawCircleRaw(color, start, end, width, cap, filter);
   }

   static void drawPathDefaults(CareerDataFunction scope, Path brush, long topLeft, long size, float alpha, DrawStyle style, int flags) {
      // Flag 2 zeroes the offset first because the flag-4 size is measured from it: with a scope
      // size of (100, 50) and an offset of (10, 5), flag 4 alone gives a size of (90, 45), while
      // flags 2|4 give (100, 50).
      long offset = (flags & 2) != 0 ? 0L : topLeft;
      // Flag 8 forces alpha to 1.0, and flag 16 replaces the style with Fill.INSTANCE.
      scope.drawPath(brush, offset, (flags & 4) != 0 ? offsetDelta(scope.getSize(), offset) : size, (flags & 8) != 0 ? 1.0F : alpha, (flags & 16) != 0 ? Fill.INSTANCE : style);
   }

   static void drawPathOffsetDefaults(CareerDataFunction scope, Path brush, long topLeft, long size, long cornerRadius, DrawStyle style, int flags) {
      if ((flags & 2) != 0) {
         topLeft = 0L;
      }

      // Offset and size follow the same flag 2 and 4 rules as drawPathDefaults, but flag 8 zeroes
      // the corner radius and flag 32, not 16, selects Fill. Alpha is always 1.0 because this
      // helper takes none.
      scope.drawPathRaw(brush, topLeft, (flags & 4) != 0 ? offsetDelta(scope.getSize(), topLeft) : size, (flags & 8) != 0 ? 0L : cornerRadius, 1.0F, (flags & 32) != 0 ? Fill.INSTANCE : style);
   }

   // Subtracts two packed float pairs component by component.
   static long offsetDelta(long first, long second) {
      // Plain float subtraction keeps the sign, so when the second pair is larger the components
      // come out negative.
      float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
      float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
      // The low int is masked to 32 bits before the OR; otherwise sign extension of a negative
      // second float would overwrite the first float in the high half.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   static void drawLineDefaults(CareerDataFunction scope, long color, long topLeft, long size, float alpha, int flags) {
      long offset = (flags & 2) != 0 ? 0L : topLeft;
      // Flag 64 selects mode 3 and its absence mode 0; offset, size and alpha follow the flag 2, 4
      // and 8 rules of drawPathDefaults.
      scope.drawLine(color, offset, (flags & 4) != 0 ? offsetDelta(scope.getSize(), offset) : size, (flags & 8) != 0 ? 1.0F : alpha, (flags & 64) != 0 ? 3 : 0);
   }

   static void drawImageSizedDefaults(CareerDataFunction scope, PathWrapper path, Path brush, float alpha, Stroke style, int flags) {
      // Here flag 4 forces alpha to 1.0, flag 8 selects Fill, and flag 32 picks blend mode 3
      // instead of 0.
      scope.drawImageSized(path, brush, (flags & 4) != 0 ? 1.0F : alpha, (flags & 8) != 0 ? Fill.INSTANCE : style, (flags & 32) != 0 ? 3 : 0);
   }

   static void drawRectDefaults(CareerDataFunction scope, long color, long topLeft, long size, long cornerRadius, Stroke style, int flags) {
      // Only the style can be defaulted, through flag 16; color, position, size and corner radius
      // pass through as given.
      scope.drawRect(color, topLeft, size, cornerRadius, (flags & 16) != 0 ? Fill.INSTANCE : style);
   }

   static void drawArcCenterDefaults(CareerDataFunction scope, long color, float radius, long center, Stroke style, int flags) {
      // Flag 4 substitutes the scope's current center, which centers the circle in the draw area.
      scope.drawCircle(color, radius, (flags & 4) != 0 ? scope.getDefaultCenter() : center, (flags & 16) != 0 ? Fill.INSTANCE : style);
   }

   static void drawArcDefaults(CareerDataFunction scope, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, Stroke style, int flags) {
      // Only flag 64 is read here: it resets alpha to 1.0, and every other argument passes
      // through.
      if ((flags & 64) != 0) {
         alpha = 1.0F;
      }

      scope.drawArcRaw(color, startAngle, sweepAngle, topLeft, size, alpha, style);
   }

   static void drawImageOffsetDefaults(CareerDataFunction scope, PathWrapper path, long color, float alpha, DrawStyle style, int flags) {
      // Flag 4 forces alpha to 1.0 and flag 8 selects Fill before the call goes to
      // drawPathWrapper.
      scope.drawPathWrapper(path, color, (flags & 4) != 0 ? 1.0F : alpha, (flags & 8) != 0 ? Fill.INSTANCE : style);
   }
}
