/*
 * Connects the Xiaomi channel to LinkSDK's application lifecycle hooks. Only onProxyCreate has a
 * body: it reads the IS_DEBUG flag from the SDK params and discards the value. The configuration,
 * attach and terminate hooks do nothing.
 */
package com.norlelix.sdk.xiaomi;

import android.content.Context;
import android.content.res.Configuration;

import com.norlelix.sdk.IApplicationListener;
import com.norlelix.sdk.LinkSDK;

public class XiaoMiProxyApplication implements IApplicationListener {
    @Override // com.norlelix.sdk.IApplicationListener
    public void onProxyCreate() {
        LinkSDK sdkInst = LinkSDK.getInstance();
        // If getBoolean returns null for IS_DEBUG, unboxing with booleanValue() throws.
        sdkInst.getSDKParams().getBoolean("IS_DEBUG").booleanValue();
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
