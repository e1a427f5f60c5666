/*
 * Runs one of two background jobs chosen by type, with target holding that job's input. Type 0
 * reads stored records into a StrategyManager: the device id goes into DeviceIdStore, and the
 * first type-2 record is deserialized into the strategy. It then notifies the upload listener and
 * each strategy listener, and copies positive limits into CrashUtils. Any other type takes a lock
 * file and reports recent rows from t_sla. If a synced strategy is enabled, it then prunes stored
 * crash records, reports expired ones, deletes crashes from other processes, uploads at most 20
 * and releases the lock.
 */
package app.crash.upload;

import app.core.MultiHandler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.callback.UploadListener;
import app.dispatch.DispatchMessage;
import app.strategy.StrategyConfig;
import app.crashdata.CrashDetail;

/**
 * The target field is cast without checks in run, so passing an object of the wrong kind for the
 * chosen type makes run throw ClassCastException.
 */
public final class CrashUploadThread extends Thread {
    /**
     * 0 selects the strategy-loading job; every other value selects the local upload job.
     */
    public final int type;
    /**
     * Expected to be a StrategyManager when type is 0 and an UploadTaskParams for any other type.
     */
    public final Object target;

    public CrashUploadThread(int i, Object obj) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                try {
                    CrashDbManager dbManager = CrashDbManager.getInstance();
                    dbManager.getClass();
                    // Stays null when getRecords throws or returns null, which skips the whole
                    // device block. Records with null data are left out, and a later record with
                    // the same key overwrites an earlier one.
                    Map<String, byte[]> hashMap = null;
                    try {
                        List<DbRecord> recordsByType = dbManager.getRecords(1000);
                        if (recordsByType != null) {
                            hashMap = new HashMap<>();
                            for (DbRecord rec : recordsByType) {
                                byte[] buf = rec.data;
                                if (buf != null) {
                                    hashMap.put(rec.key, buf);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // The stack trace is printed to standard error only when logException
                        // returns false.
                        if (!CrashUtils.logException(2, e)) {
                            e.printStackTrace();
                        }
                    }
                    if (hashMap != null) {
                        // Only the "device" entry takes effect: its bytes become the stored device
                        // id, written while holding the store's monitor.
                        byte[] deviceBytes = (byte[]) hashMap.get("device");
                        byte[] gatewayBytes = (byte[]) hashMap.get("gateway");
                        if (deviceBytes != null) {
                            DeviceIdStore deviceIdStore = DeviceIdStore.getInstance((Context) ((StrategyManager) obj).context);
                            String deviceId = new String(deviceBytes);
                            synchronized (deviceIdStore) {
                                deviceIdStore.deviceId = deviceId;
                            }
                        }
                        if (gatewayBytes != null) {
                            DeviceIdStore deviceIdStore = DeviceIdStore.getInstance((Context) ((StrategyManager) obj).context);
                            new String(gatewayBytes);
                            synchronized (deviceIdStore) {
                            }
                        }
                    }
                    // Only the first record of type 2 is used; its bytes are rebuilt into a
                    // StrategyConfig through CREATOR.
                    ArrayList list = CrashDbManager.getInstance().getRecordsByType(2);
                    StrategyConfig loadedStrategy = null;
                    if (list != null && list.size() > 0) {
                        byte[] strategyBytes = ((DbRecord) list.get(0)).data;
                        if (strategyBytes != null) {
                            loadedStrategy = CrashUtils.deserialize(strategyBytes, StrategyConfig.CREATOR);
                        }
                    }
                    ((StrategyManager) obj).strategy = loadedStrategy;
                    StrategyConfig currentStrategy = (StrategyConfig) ((StrategyManager) obj).strategy;
                    if (currentStrategy != null) {
                        // A loaded strategy always has both mode fields replaced by the class
                        // defaults, whatever was stored.
                        currentStrategy.modeOne = StrategyConfig.DEFAULT_MODE_ONE;
                        currentStrategy.modeTwo = StrategyConfig.DEFAULT_MODE_TWO;
                    }
                } catch (Throwable e) {
                    if (!CrashUtils.logException(2, e)) {
                        e.printStackTrace();
                    }
                }
                // Read outside the try, so the listeners below are still notified even if loading
                // threw; the value may then be null or the manager's earlier strategy.
                StrategyConfig strategy = (StrategyConfig) ((StrategyManager) obj).strategy;
                CrashUtils.log(1, "[Strategy] Notify %s", CrashUtils.class.getName());
                UploadListener uploadListener = CrashUtils.uploadListener;
                if (uploadListener != null) {
                    uploadListener.onUpdate();
                }
                // Only positive values override the CrashUtils limits; zero or negative stored
                // values leave the current ones unchanged.
                if (strategy != null) {
                    long mainLifetime = strategy.mainLifetime;
                    if (mainLifetime > 0) {
                        CrashUtils.mainLifetime = mainLifetime;
                    }
                    int sizeLimit = strategy.sizeLimit;
                    if (sizeLimit > 0) {
                        CrashUtils.maxSize = sizeLimit;
                    }
                    long backgroundLifetime = strategy.backgroundLifetime;
                    if (backgroundLifetime > 0L) {
                        CrashUtils.backgroundLifetime = backgroundLifetime;
                    }
                }
                // Each listener gets its own try, so one that throws does not stop the others from
                // being notified.
                for (StrategyListener strategyListener : (List<StrategyListener>) ((StrategyManager) obj).listeners) {
                    try {
                        CrashUtils.log(1, "[Strategy] Notify %s", strategyListener.getClass().getName());
                        strategyListener.onStrategyChanged(strategy);
                    } catch (Throwable e) {
                        if (!CrashUtils.logException(2, e)) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            default: {
                UploadTaskParams uploadTaskParams = (UploadTaskParams) obj;
                // When the lock cannot be taken the job ends at once, before any database access,
                // and there is nothing to unlock.
                if (!CrashUtils.lockFile((Context) uploadTaskParams.context, "local_crash_lock")) {
                    CrashUtils.log(1, "Failed to lock file for uploading local crash.");
                    break;
                }
                ArrayList<SlaData> slaDataList;
                MultiHandler handler = ReportStoreHolder.dataStore;
                String[] projection = {"_id", "_tm", "_dt"};
                Cursor query = null;
                // Only the query itself runs while holding the database manager's monitor; the
                // cursor is read after the monitor is released.
                synchronized (CrashDbManager.getInstance()) {
                    try {
                        SQLiteDatabase writableDatabase = CrashDbManager.dbHelper.getWritableDatabase();
                        if (writableDatabase != null) {
                            // At most 30 rows, ordered by _tm ascending, so the oldest ones are
                            // read first.
                            query = writableDatabase.query(false, "t_sla", projection, null, null, null, null, "_tm", "30");
                        }
                    } catch (Throwable e) {
                        if (!CrashUtils.logException(2, e)) {
                            e.printStackTrace();
                        }
                    }
                }
                if (query != null) {
                    // An empty result closes the cursor and gives null, the same outcome as a
                    // failed query.
                    if (query.getCount() <= 0) {
                        query.close();
                        slaDataList = null;
                    } else {
                        slaDataList = new ArrayList<>();
                        try {
                            while (query.moveToNext()) {
                                SlaData slaData = new SlaData();
                                slaData.uuid = query.getString(query.getColumnIndex("_id"));
                                slaData.time = query.getLong(query.getColumnIndex("_tm"));
                                slaData.data = query.getString(query.getColumnIndex("_dt"));
                                CrashUtils.log(1, slaData.toString());
                                slaDataList.add(slaData);
                            }
                        } catch (Throwable e) {
                            // Unlike the other handlers this logs at level 3 and never prints;
                            // rows read before the failure stay in the list.
                            CrashUtils.logException(3, e);
                        } finally {
                            query.close();
                        }
                    }
                } else {
                    slaDataList = null;
                }
                if (slaDataList != null && !slaDataList.isEmpty()) {
                    CrashUtils.log(1, "sla load local data list size:%s", slaDataList.size());
                    Iterator<SlaData> iter = slaDataList.iterator();
                    ArrayList<SlaData> arrayList = new ArrayList<>();
                    while (iter.hasNext()) {
                        SlaData slaData = iter.next();
                        // 604800000 ms is seven days. With current time T, a row stamped T minus 8
                        // days is moved to the expired list, and one stamped T minus 2 days stays.
                        if (slaData.time < CrashUtils.getCurrentTime() - 604800000L) {
                            CrashUtils.log(1, "sla local data is expired:%s", slaData.data);
                            arrayList.add(slaData);
                            iter.remove();
                        }
                    }
                    // Expired rows go to deleteBatch; the rest are reported even if none remain
                    // because every row expired.
                    MultiHandler.deleteBatch(arrayList);
                    handler.getClass();
                    // On the main thread the rows are passed to the EventDispatcher as message 3
                    // instead of to reportBatch.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        EventDispatcher.getInstance().dispatch(new DispatchMessage(3, slaDataList));
                    } else {
                        MultiHandler.reportBatch(slaDataList);
                    }
                } else {
                    CrashUtils.log(1, "sla local data is null");
                }

                int uploadLimit = CrashRecordStore.uploadLimit;
                StrategyConfig remoteStrategy = StrategyManager.getInstance().getStrategy();
                ArrayList<CrashDetail> detailList;
                // With no synced strategy, or one with enabled set to false, detailList stays null
                // and the job only logs that nothing needs uploading.
                if (remoteStrategy == null) {
                    CrashUtils.log(2, "have not synced remote!");
                    detailList = null;
                } else if (!remoteStrategy.enabled) {
                    CrashUtils.log(2, "Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
                    CrashUtils.log(5, "[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
                    detailList = null;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTime = CrashUtils.getCurrentTime();
                    ArrayList<CrashRecord> recordList = CrashRecordStore.loadRecords();
                    CrashUtils.log(1, "Size of crash list loaded from DB: %s", new Object[]{Integer.valueOf(recordList.size())});
                    if (recordList.size() > 0) {
                        ArrayList<CrashRecord> expiredRecords = new ArrayList<>();
                        ArrayList<CrashRecord> recordsToDelete = new ArrayList<>();
                        recordsToDelete.addAll(CrashRecordStore.filterStale(recordList));
                        recordList.removeAll(recordsToDelete);

                        for (Iterator iterator = recordList.iterator(); iterator.hasNext(); ) {
                            CrashRecord record = (CrashRecord) iterator.next();
                            long recordTime = record.time;
                            // The seven-day cutoff uses CrashUtils.getCurrentTime(), while the
                            // 24-hour checks below use System.currentTimeMillis(). Records older
                            // than seven days are both reported as expired and deleted.
                            if (recordTime < currentTime - 86400000L * 7L) {
                                expiredRecords.add(record);
                                iterator.remove();
                                recordsToDelete.add(record);
                            } else if (record.isReported) {
                                if (recordTime < currentTimeMillis - 24L * 3600L * 1000L) {
                                    if (!record.isFinal) {
                                        iterator.remove();
                                        recordsToDelete.add(record);
                                    }
                                } else {
                                    iterator.remove();
                                }
                            } else if (record.retryCount >= 3L && recordTime < currentTimeMillis - 24L * 3600L * 1000L) {
                                iterator.remove();
                                recordsToDelete.add(record);
                            }
                        }

                        // Only details whose eventCode maps to a non-empty event type are
                        // reported, each with reason "expired"; the others are passed over without
                        // logging.
                        detailList = CrashRecordStore.queryDetails(expiredRecords);
                        if (detailList != null && !detailList.isEmpty()) {
                            ArrayList<CrashReportData> expiredEvents = new ArrayList<>();

                            Iterator iterator = detailList.iterator();
                            while (iterator.hasNext()) {
                                CrashDetail detail = (CrashDetail) iterator.next();
                                String eventType = (String) CrashRecordStore.eventTypes.get(detail.eventCode);
                                if (!TextUtils.isEmpty(eventType)) {
                                    CrashUtils.log(1, "find expired data,crashId:%s eventType:%s", detail.crashId, eventType);
                                    expiredEvents.add(new CrashReportData(detail.crashId, eventType, detail.content, false, 0L, "expired", null));
                                }
                            }

                            ReportStoreHolder.dataStore.reportEvents(expiredEvents);
                        }

                        // Covers both the stale records from filterStale and those removed in the
                        // loop above.
                        if (recordsToDelete.size() > 0) {
                            CrashRecordStore.deleteRecords(recordsToDelete);
                        }
                        // crashes recorded by another process are removed from the database instead of uploaded
                        ArrayList<CrashDetail> otherProcessDetails = new ArrayList<>();
                        // detailList now holds the details of the surviving records and becomes
                        // the upload candidate list.
                        detailList = CrashRecordStore.queryDetails(recordList);
                        if (detailList != null && detailList.size() > 0) {
                            // A detail with a null processName never equals the current name, so
                            // it is treated as belonging to another process.
                            String processName = DeviceIdStore.current().processName;
                            Iterator iterator = detailList.iterator();
                            while (iterator.hasNext()) {
                                CrashDetail detail = (CrashDetail) iterator.next();
                                if (!processName.equals(detail.processName)) {
                                    iterator.remove();
                                    otherProcessDetails.add(detail);
                                }
                            }
                        }

                        if (otherProcessDetails.size() > 0) {
                            try {
                                if (otherProcessDetails.size() != 0) {
                                    StringBuilder whereBuilder = new StringBuilder();
                                    Iterator detailIterator = otherProcessDetails.iterator();
                                    while (detailIterator.hasNext()) {
                                        CrashDetail detail = (CrashDetail) detailIterator.next();
                                        // Ids 4 and 9 give " or _id = 4 or _id = 9", and
                                        // substring(4) strips the leading " or " to leave "_id = 4
                                        // or _id = 9".
                                        whereBuilder.append(" or _id = " + detail.id);
                                    }
                                    String joined = whereBuilder.toString();
                                    String whereClause = joined.length() > 0 ? joined.substring(4) : joined;
                                    whereBuilder.setLength(0);
                                    CrashUtils.log(1, "deleted %s data %d", "t_cr", CrashDbManager.getInstance()
                                            .delete("t_cr", whereClause));
                                }
                            } catch (Throwable e) {
                                if (!CrashUtils.logException(2, e)) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        detailList = null;
                    }
                }
                if (detailList != null && detailList.size() > 0) {
                    CrashUtils.log(1, "Size of crash list: %s", new Object[]{Integer.valueOf(detailList.size())});
                    int theSize = detailList.size();
                    // upload at most 20 crashes, taken from the end of the sorted list
                    if (theSize > 20L) {
                        ArrayList<CrashDetail> theList = new ArrayList<>();
                        // Sorting uses CrashDetail's natural order and happens only above 20
                        // items. The loop then takes items from the end backwards, so with 25
                        // details it picks indices 24 down to 5, in reverse sorted order.
                        Collections.sort((ArrayList) detailList);

                        for (int index = 0; index < 20L; index++) {
                            theList.add(detailList.get(theSize - 1 - index));
                        }

                        detailList = theList;
                    }
                    ((CrashRecordStore) uploadTaskParams.recordStore).upload(detailList, 0L, false, false, false);
                } else {
                    CrashUtils.log(1, "no crash need to be uploaded at this start");
                }
                // Releases the lock taken at the start; this point is reached only on the path
                // where locking succeeded.
                CrashUtils.unlockFile((Context) uploadTaskParams.context, "local_crash_lock");
                break;
            }
        }
    }
}
