/*
 * Single request entry point taking a context and a continuation, implemented by
 * ImageRequestLoader.
 */
package app.screen;

public interface RequestHandler {
    Object handle(ImageRequestContext imageRequestContext, x5.i_2 continuation);
}
