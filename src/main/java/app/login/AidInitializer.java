/*
 * Stores an AID only when none exists ("%" plus a dashless random UUID, 33 characters), then calls
 * DeviceStore.setReady(true) either way.
 */
package app.login;

import android.text.TextUtils;

import java.util.UUID;

import util.BackgroundTask;
import util.DeviceStore;

public final class AidInitializer extends BackgroundTask {
    @Override
    public final void execute() {
        if (TextUtils.isEmpty(DeviceStore.getString("AID"))) {
            DeviceStore.putString("AID", "%" + UUID.randomUUID().toString().replaceAll("-", ""));
        }
        DeviceStore.setReady(true);
    }
}
