/*
 * Finishes one upload attempt for a batch of crash details once the upload status arrives. It
 * builds report entries for records whose key has a known app name and hands them to the reporter.
 * It then increments each record's upload count, stores the success flag and writes each record
 * back through the crash record store. Elapsed time runs from the start time given at
 * construction, and the realtime flag chooses the label "realtime" or "cache".
 */
package app.crash.upload;

import android.text.TextUtils;

import app.crash.data.CrashDetail;

import java.util.ArrayList;

public final class UploadCallback implements StatusListener {
    public final long startTime;
    public final ArrayList records;
    public final boolean realtime;

    public UploadCallback(long j, ArrayList list, boolean z) {
        this.startTime = j;
        this.records = list;
        this.realtime = z;
    }

    @Override // app.crash.upload.StatusListener
    public final void onStatus(String str, boolean z) {
        // Milliseconds from the construction-time start to the arrival of the status.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        String str2 = this.realtime ? "realtime" : "cache";
        ArrayList arrayList = this.records;
        if (!arrayList.isEmpty()) {
            ArrayList arrayList2 = new ArrayList();
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                CrashDetail crashDetail = (CrashDetail) obj;
                // A record with no name in appNames is left out of the report but is still updated
                // below.
                String str3 = (String) CrashRecordStore.appNames.get(crashDetail.key);
                if (!TextUtils.isEmpty(str3)) {
                    arrayList2.add(new CrashReportData(crashDetail.id, str3, crashDetail.summary, z, currentTimeMillis, str2, str));
                }
            }
            // The reporter is called even when no record passed the filter, in which case it gets
            // an empty list.
            ReflectiveTypeAdapter.instance.report(arrayList2);
        }
        if (arrayList.size() > 0) {
            CrashUtils.log(1, "up finish update state %b", Boolean.valueOf(z));
            int size2 = arrayList.size();
            int i2 = 0;
            while (i2 < size2) {
                CrashUtils.log(1, "", ((CrashDetail) arrayList.get(i2)).id, Integer.valueOf(((CrashDetail) arrayList.get(i2)).uploadCount), Boolean.valueOf(((CrashDetail) arrayList.get(i2)).success), Boolean.valueOf(((CrashDetail) arrayList.get(i2)).merged));
                CrashDetail crashDetail2 = (CrashDetail) arrayList.get(i2);
                // The count grows on every status, success or failure, and success is overwritten
                // with the latest result.
                crashDetail2.uploadCount++;
                ((CrashDetail) arrayList.get(i2)).success = z;
                Object[] objArr = new Object[4];
                CrashDetail crashDetail3 = (CrashDetail) arrayList.get(i2);
                objArr[0] = crashDetail3.id;
                objArr[1] = Integer.valueOf(crashDetail3.uploadCount);
                objArr[2] = Boolean.valueOf(crashDetail3.success);
                objArr[3] = Boolean.valueOf(crashDetail3.merged);
                CrashUtils.log(1, "set uid:%s uc:%d re:%b me:%b", objArr);
                i2++;
            }
            int size3 = arrayList.size();
            int i3 = 0;
            while (i3 < size3) {
                Object obj2 = arrayList.get(i3);
                i3++;
                ((CrashRecordStore) UploadTaskParams.getInstance().strategy).getClass();
                CrashRecordStore.update((CrashDetail) obj2);
            }
            CrashUtils.log(1, "update state size %d", Integer.valueOf(arrayList.size()));
        }
        if (!z) {
            CrashUtils.log(5, "[crash] upload fail.");
        }
    }
}
