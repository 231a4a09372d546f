// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.StandInLoader;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final int ERROR_NO_APP_ID = -1;

    /** Succeeds when there is an app id, else fails with ERROR_NO_APP_ID. */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        StandInLoader.post(() -> {
            if (appId != null && !appId.isEmpty()) {
                listener.onSuccess();
            } else {
                listener.onFailed(ERROR_NO_APP_ID);
            }
        });
    }
}
