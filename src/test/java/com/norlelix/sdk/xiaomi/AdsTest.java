package com.norlelix.sdk.xiaomi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norlelix.sdk.LinkSDK;
import com.norlelix.sdk.platform.adlistener.OnAdListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsTest extends SdkTestBase {
    /**
     * Passed to StandInLoader.failNextLoad to make the next load of one ad class fail; the tests
     * only check the effect, never the code or text.
     */
    private final MMAdError noFill = new MMAdError(-300, "no fill");

    @Test
    public void bannerShowsAtTheConfiguredPosition() {
        ads.showBanner();
        idle();
        // The banner's container is the first view added to the activity's content, and its child
        // is the banner shown.
        ViewGroup banner = (ViewGroup) content.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(ads.isBannerReady());

        // Hiding removes the banner view from the container at once and clears readiness, with no
        // looper task needed.
        ads.hideBanner();
        assertEquals(0, banner.getChildCount());
        assertFalse(ads.isBannerReady());
    }

    @Test
    public void rewardedVideoRewardsOnceAndLoadsAnother() {
        // Ready already, because setUp's idle let the first rewarded load finish.
        assertTrue(ads.isRewardedAdReady());
        ads.showRewardVideo();
        // After one task the reward has arrived and the ad reports not ready; the reload is still
        // queued until idle.
        runOneTask();
        assertEquals(1, rewards);
        assertFalse(ads.isRewardedAdReady());
        idle();
        assertTrue(ads.isRewardedAdReady());
        // The reload grants no second reward.
        assertEquals(1, rewards);
    }

    @Test
    public void interstitialShowsClearsTheBannerAndLoadsAnother() {
        ads.showBanner();
        idle();
        assertTrue(ads.isInterstitialAdReady());
        ads.showInterstitialAd();
        // The interstitial empties the banner container synchronously, before any queued task
        // runs.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
        runOneTask();
        assertFalse(ads.isInterstitialAdReady());
        idle();
        assertTrue(ads.isInterstitialAdReady());
    }

    @Test
    public void bothVideoCallsPlayTheInterstitialVideo() {
        ads.showInterstitialVideoAd();
        runOneTask();
        assertFalse(ads.isInterstitialVideoAdReady());
        idle();
        assertTrue(ads.isInterstitialVideoAdReady());
        // The second call consumes the interstitial video as well, so both calls share one ad, and
        // the full-screen video never reports ready here.
        ads.showFullScreenVideoAd();
        runOneTask();
        assertFalse(ads.isInterstitialVideoAdReady());
        assertFalse(ads.isFullScreenVideoAdReady());
    }

    @Test
    public void splashShowsInTheActivityAndCloses() {
        List<String> events = new ArrayList<>();
        OnAdListener listener = new OnAdListener() {
            @Override
            public void onAdLoad(String msg) {
                events.add("load");
            }

            @Override
            public void onAdLoadFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdClosed(String msg) {
                events.add("closed");
            }
        };
        // Load and show come back to back with no idle between, and the listener still sees load
        // then closed, in that order.
        ads.loadSplashAd(listener);
        ads.showSplashAd(activity, listener);
        idle();
        ViewGroup splash = (ViewGroup) lastContentView();
        assertEquals(1, splash.getChildCount());
        assertEquals(Arrays.asList("load", "closed"), events);
        ads.hideSplashAd();
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void oneLoadNativeAdCallLoadsTheTemplateAd() {
        assertFalse(ads.isNativeAdReady());
        ads.loadNativeAd();
        idle();
        assertTrue(ads.isNativeAdReady());
    }

    @Test
    public void failedLoadsLeaveTheirAdsNotReady() {
        StandInLoader.failNextLoad(MMAdFullScreenInterstitial.class, noFill);
        ads.loadInterstitialAd();
        idle();
        assertFalse(ads.isInterstitialAdReady());

        StandInLoader.failNextLoad(MMAdBanner.class, noFill);
        ads.showBanner();
        idle();
        assertFalse(ads.isBannerReady());

        StandInLoader.failNextLoad(MMAdTemplate.class, noFill);
        ads.loadNativeAd();
        idle();
        assertFalse(ads.isNativeAdReady());
    }

    @Test
    public void bannerAskedForBeforeTheAdsAreSetUpShowsNothing() {
        // A second init replaces the plug-ins; a banner asked for right after it stays not ready
        // even when the looper drains.
        LinkSDK.getInstance().init(activity);
        LinkSDK.getInstance().getAds().showBanner();
        idle();
        assertFalse(LinkSDK.getInstance().getAds().isBannerReady());
    }

    @Test
    public void failedRewardedLoadAsksAgain() {
        StandInLoader.failNextLoad(MMAdRewardVideo.class, noFill);
        ads.loadRewardedAd();
        // One task delivers the failure; the following idle runs the retry, which succeeds because
        // only one load was set to fail.
        runOneTask();
        assertFalse(ads.isRewardedAdReady());
        idle();
        assertTrue(ads.isRewardedAdReady());
    }

    @Test
    public void getSequenceKeepsTheItems() {
        String[] items = {"a", "b", "c", "d", "e"};
        // The array is cloned so the original stays sorted for the comparison; sorting the result
        // shows it holds the same items, whatever their order.
        String[] shuffled = ((XiaoMiAds) ads).getSequence(items.clone());
        Arrays.sort(shuffled);
        assertArrayEquals(items, shuffled);
    }
}
