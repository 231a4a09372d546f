/*
 * Forwards each application life-cycle callback to a Xiaomi channel listener, always after the
 * framework's own handling. In onCreate, LinkSDK loads its settings before the listener's
 * onProxyCreate runs, so they are already there when it starts.
 */
package com.norlelix.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.norlelix.sdk.xiaomi.XiaoMiProxyApplication;

/** The application named in the manifest: starts LinkSDK and the channel's application hooks. */
public class LinkApplication extends Application {
    /**
     * Created during field initialisation, so the listener exists before attachBaseContext, the
     * first callback to use it.
     */
    private final IApplicationListener listener = new XiaoMiProxyApplication();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        listener.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Throws IllegalStateException if the settings asset cannot be read, which stops the
        // application from starting.
        LinkSDK.getInstance().onAppCreate(this);
        listener.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        listener.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        listener.onProxyTerminate();
    }
}
