/*
 * Holds unitSize, a shared Size2 of 1.0 by 1.0.
 */
package app.draw;

import units.Size2;

public abstract class SizeDefaults {
   public static final Size2 unitSize = new Size2(1.0F, 1.0F);
}
