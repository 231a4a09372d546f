package com.norlelix.sdk;

import android.content.Context;
import android.content.res.Configuration;

/** A channel's hooks into the application's life cycle, called by LinkApplication. */
public interface IApplicationListener {
    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration config);

    void onProxyAttachBaseContext(Context base);

    void onProxyTerminate();
}
