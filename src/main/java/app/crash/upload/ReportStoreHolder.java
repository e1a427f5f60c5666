/*
 * Holds the single shared MultiHandler that the upload job uses to report SLA rows and expired
 * crashes.
 */
package app.crash.upload;

import app.core.MultiHandler;

public abstract class ReportStoreHolder {
    public static final MultiHandler dataStore = new MultiHandler(2);
}
