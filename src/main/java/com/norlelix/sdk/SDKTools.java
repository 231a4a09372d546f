/*
 * Static helpers: a null-or-empty string check, and the application's label read through its
 * package manager.
 */
package com.norlelix.sdk;

import android.app.Application;

public class SDKTools {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The application's label from the manifest. */
    public static String getApplicationName(Application application) {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }
}
