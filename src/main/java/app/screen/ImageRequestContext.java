/*
 * Declares painter loading, memory-size lookup and disk-cache access for an image request.
 */
package app.screen;

import Q0.w_2;

public interface ImageRequestContext {
    y0.c_2 loadPainter(w_2 sortState);

    long getMemorySize(w_2 sortState);

    M.c_2 getDiskCache();
}
