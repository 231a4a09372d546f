package com.norlelix.sdk;

import android.app.Activity;
import android.app.Application;

import com.norlelix.sdk.verify.UToken;
import com.norlelix.sdk.xiaomi.XiaoMiAds;
import com.norlelix.sdk.xiaomi.XiaoMiLogin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK core: keeps the application and its settings, creates the channel's plug-ins and hands
 * their results on to the game's listener.
 */
public class LinkSDK {
    private static final String PARAMS_FILE = "sdk_params.properties";
    private static LinkSDK instance;

    private Application application;
    private SDKParams sdkParams;
    private IUser user;
    private IADs ads;
    private ISDKListener listener;

    public static LinkSDK getInstance() {
        if (instance == null) {
            instance = new LinkSDK();
        }
        return instance;
    }

    /** Called by LinkApplication.onCreate: keeps the application and loads the settings. */
    public void onAppCreate(Application application) {
        this.application = application;
        Properties params = new Properties();
        try (InputStream in = application.getAssets().open(PARAMS_FILE)) {
            params.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + PARAMS_FILE, e);
        }
        sdkParams = new SDKParams(params);
    }

    /** Called by the game's activity: creates the channel's plug-ins and starts its ads. */
    public void init(Activity activity) {
        user = new XiaoMiLogin();
        ads = new XiaoMiAds();
        ads.init(activity);
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public IUser getUser() {
        return user;
    }

    public IADs getAds() {
        return ads;
    }

    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    public void onLoginResult(UToken token) {
        LayaSDKLog.d("onLoginResult: " + token.sdkUserID);
        if (listener != null) {
            listener.onLoginResult(token);
        }
    }

    public void onRewarded(String rewardName, String rewardAmount) {
        LayaSDKLog.d("onRewarded: " + rewardName + " " + rewardAmount);
        if (listener != null) {
            listener.onRewarded(rewardName, rewardAmount);
        }
    }
}
