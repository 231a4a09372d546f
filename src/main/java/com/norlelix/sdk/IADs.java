/*
 * Declares the ad calls that the game makes on the channel's ad plug-in: loading and readiness
 * checks for each kind of ad, showing and hiding the splash, banner, native and video ads, and
 * existGame. LinkSDK.init creates the implementation and calls init on it before getAds hands it
 * out.
 */
package com.norlelix.sdk;

import android.app.Activity;
import android.content.Context;

import com.norlelix.sdk.platform.adlistener.OnAdListener;

/** The ad calls that the game makes on a channel's ad plug-in. */
public interface IADs {
    boolean isSupportMethod(String methodName);

    void init(Context context);

    boolean isBannerReady();

    void loadBanner();

    void autoLoadAds();

    void loadSplashAd(OnAdListener listener);

    void showSplashAd(Activity activity, OnAdListener listener);

    void hideSplashAd();

    void showBanner();

    void hideBanner();

    void showInterstitialAd();

    void showRewardVideo();

    void showFullScreenVideoAd();

    void existGame();

    void loadNativeAd();

    /**
     * The style arrives as a double; the tests treat 2 to 5 as native slots and show that 1, 3.5
     * and 6 do nothing.
     */
    void showNativeAd(double style);

    void hideNativeAd(double style);

    boolean isNativeAdReady();

    boolean isInterstitialAdReady();

    boolean isRewardedAdReady();

    void loadInterstitialAd();

    void loadRewardedAd();

    void loadInterstitialVideoAd();

    boolean isInterstitialVideoAdReady();

    boolean isFullScreenVideoAdReady();

    void loadFullScreenVideoAd();

    void showInterstitialVideoAd();

    void jumpLeisureSubject();
}
