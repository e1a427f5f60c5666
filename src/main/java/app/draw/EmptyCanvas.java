/*
 * Implements CanvasWrapper with operations that all throw UnsupportedOperationException, including
 * drawing, clipping, transforms, save/restore and Z toggling. Code can keep a non-null canvas
 * reference to it, but a draw that reaches it fails at once rather than being dropped.
 */
package app.draw;

import graphics.CanvasWrapper;
import graphics.GridMeasurer;
import graphics.PathWrapper;
import paint.PaintOptions;
import shapes.ImageSource;

public final class EmptyCanvas implements CanvasWrapper {
   /**
    * The class has no fields, so this one shared instance serves every caller.
    */
   public static final EmptyCanvas INSTANCE = new EmptyCanvas();

   @Override
   public void drawRoundRect(float x1, float y1, float x2, float y2, float r, float s, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void saveLayer(ImageSource src, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawLine(long color, long blendMode, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void save() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void restore() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawImage(GridMeasurer image, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawRect(float radiusX, float radiusY, float sweepAngle, float startAngle, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawArc(float x1, float y1, float x2, float y2, float sweepAngle, float startAngle, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawCircle(float left, long centerX, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void translate(float x, float y) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void scale(float angle, float radius) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void rotate(float y) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clipRect(float left, float top, float right, float bottom, int cornerX) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void concat(float[] matrix) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void disableZ() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawPath(PathWrapper path, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clipPath(PathWrapper path) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void enableZ() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawImageRect(GridMeasurer image, long srcOffset, long srcSize, long dstSize, PaintOptions paint) {
      throw new UnsupportedOperationException();
   }
}
