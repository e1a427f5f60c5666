/*
 * Keeps one QuickLoginManager reference in a final field set at construction.
 */
package cn.seltalio.gaokao;

public final class QuickLoginHolder {
    public final QuickLoginManager manager;

    public QuickLoginHolder(QuickLoginManager manager) {
        this.manager = manager;
    }
}
