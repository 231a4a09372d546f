package com.norlelix.sdk;

import com.norlelix.sdk.verify.UToken;

/** The game's listener for the results that the channel plug-in reports through LinkSDK. */
public interface ISDKListener {
    void onLoginResult(UToken token);

    void onRewarded(String rewardName, String rewardAmount);
}
