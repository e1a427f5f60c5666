/*
 * Holds one InputDefaults object, created at class initialization, for shared use.
 */
package inputcontrol;

public final class SharedInstances {
    /**
     * Single shared instance.
     */
    public static final InputDefaults DEFAULT_INSTANCE = new InputDefaults();
}
