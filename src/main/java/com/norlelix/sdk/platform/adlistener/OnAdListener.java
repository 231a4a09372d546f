package com.norlelix.sdk.platform.adlistener;

/** The game's listener for splash ads. */
public interface OnAdListener {
    void onAdLoad(String msg);

    void onAdLoadFailed(String msg);

    void onAdClosed(String msg);
}
