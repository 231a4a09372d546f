package com.norlelix.sdk.xiaomi;

import android.content.Context;
import android.content.res.Configuration;

import com.norlelix.sdk.IApplicationListener;
import com.norlelix.sdk.LinkSDK;

public class XiaoMiProxyApplication implements IApplicationListener {
    @Override // com.norlelix.sdk.IApplicationListener
    public void onProxyCreate() {
        LinkSDK sdkInst = LinkSDK.getInstance();
        sdkInst.getApplication();
        // If getBoolean returns null for IS_DEBUG, unboxing with booleanValue() throws, and the
        // later reads do not run.
        sdkInst.getSDKParams().getBoolean("IS_DEBUG").booleanValue();
        sdkInst.getSDKParams().getString("APP_ID");
        sdkInst.getSDKParams().getString("APP_KEY");
    }

    @Override // com.norlelix.sdk.IApplicationListener
    public void onProxyConfigurationChanged(Configuration config) {
    }

    @Override // com.norlelix.sdk.IApplicationListener
    public void onProxyAttachBaseContext(Context base) {
    }

    @Override // com.norlelix.sdk.IApplicationListener
    public void onProxyTerminate() {
    }
}
