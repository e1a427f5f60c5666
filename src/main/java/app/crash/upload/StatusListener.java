/*
 * Callback that receives a string key together with a boolean flag.
 */
package app.crash.upload;

public interface StatusListener {
    void onStatus(String key, boolean flag);
}
