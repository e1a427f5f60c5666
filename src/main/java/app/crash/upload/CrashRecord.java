/*
 * Holds one crash record's path, times, save and upload flags and retry count, and orders records
 * by timestamp so that a sort puts older records first.
 */
package app.crash.upload;

public final class CrashRecord implements Comparable {
    public long localTime;
    public String path;
    public boolean saved;
    public long timestamp;
    public boolean uploaded;
    public int retryCount;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        CrashRecord crashRecord = (CrashRecord) obj;
        if (crashRecord != null && this.timestamp - crashRecord.timestamp <= 0) {
            if (this.timestamp - crashRecord.timestamp < 0) {
                return -1;
            }
            return 0;
        }
        return 1;
    }
}
