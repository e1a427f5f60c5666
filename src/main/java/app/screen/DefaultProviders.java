/*
 * Holds two D_2 values, each built around DefaultValueProvider index 0, whose invoke returns null,
 * so both defaults are null.
 */
package app.screen;

import e0.D_2;

public abstract class DefaultProviders {
    public static final D_2 primaryLocal;
    public static final D_2 secondaryLocal;

    static {
        DefaultValueProvider primaryDefault = new DefaultValueProvider(0);
        primaryLocal = new D_2(primaryDefault);
        DefaultValueProvider secondaryDefault = new DefaultValueProvider(0);
        secondaryLocal = new D_2(secondaryDefault);
    }
}
