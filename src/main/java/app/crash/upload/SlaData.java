/*
 * One row of t_sla: _id becomes uuid, _tm becomes time and _dt becomes data; toString is used for
 * logging.
 */
package app.crash.upload;

public final class SlaData {
    public String data;
    public String uuid;
    public long time;

    @Override
    public String toString() {
        return "SLAData{uuid='" + this.uuid + "', time=" + this.time + ", data='" + this.data + "'}";
    }
}
