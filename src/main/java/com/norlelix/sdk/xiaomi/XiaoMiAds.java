/*
 * Connects the mediation ad SDK to the IADs interface. init stores the Activity, accepts the user
 * agreement and starts the SDK; only the SDK's success callback runs initAds, which reads slot ids
 * from SDKParams, builds a loader and MMAdConfig for each configured format, and preloads
 * interstitial, interstitial-video and rewarded ads. Each format keeps its loader, its last ad
 * object and a loaded flag; SDK callbacks set the flag, and for full-screen formats closing or
 * failing clears it and requests a fresh ad. Banner and native ads render into FrameLayouts that
 * are added once to the activity's content view and then reused, and native feed slots are shown
 * or hidden by toggling visibility. Most methods read mActivity, contentParent or ids set by
 * initAds, so init must run first.
 */
package com.norlelix.sdk.xiaomi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlelix.sdk.IADs;
import com.norlelix.sdk.LayaSDKLog;
import com.norlelix.sdk.LinkSDK;
import com.norlelix.sdk.SDKParams;
import com.norlelix.sdk.SDKTools;
import com.norlelix.sdk.platform.adlistener.OnAdListener;
import com.sx.kgtcc.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds one group of state per ad format: slot id, loader, config, last loaded ad and flags. The
 * fields are filled in lazily, mostly from initAds after mediation setup succeeds, so before that
 * most load methods find a null loader and return.
 */
public class XiaoMiAds implements IADs {

    /**
     * mLinkSDK and linkSDK are both the LinkSDK singleton. Either one can be used; both appear
     * below.
     */
    private LinkSDK mLinkSDK = LinkSDK.getInstance();
    /**
     * Captured once when this object is constructed. initAds reads ids through this reference,
     * while init reads IS_DEBUG and APP_ID through linkSDK.getSDKParams() again.
     */
    private SDKParams mSDKParams = mLinkSDK.getSDKParams();
    private LinkSDK linkSDK = LinkSDK.getInstance();
    /**
     * Set in init from the Context passed in. Every container, inflater and showAd call below uses
     * it, so it must be non-null before any show or load runs.
     */
    private Activity mActivity;

    private String mBannerId;
    /**
     * Created on the first loadBanner and attached to contentParent. Later loads empty it instead
     * of creating a new one.
     */
    private ViewGroup mBannerAdContainer;
    private MMAdBanner mAdBanner;
    /**
     * Holds the first banner from the last successful load. hideBanner destroys it and nulls it,
     * which makes the next showBanner request a new one.
     */
    private MMBannerAd mBannerAd;
    private MMAdConfig mBannerAdConfig;

    private String mRewardedAdId;
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Holds the last loaded rewarded ad. It is replaced on each successful load and is not cleared
     * after it is shown.
     */
    private MMRewardVideoAd mMMRewardVideoAd;
    /**
     * One listener instance is built in initRewardedAd and passed to every load, so all reload
     * paths share the same callbacks.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener;
    private MMAdConfig mRewardedAdConfig;


    private String interstitialId;
    /**
     * Loader for plain interstitials. mInterstitialAd holds the ad delivered by its last
     * successful load.
     */
    private MMAdFullScreenInterstitial mInterstitial;
    private MMFullScreenInterstitialAd mInterstitialAd;
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mInterstitialAdListener;
    private MMAdConfig mInterstitialConfig;

    private String interstitialVideoId;
    /**
     * Interstitial-video state mirrors the interstitial fields. It is filled only when
     * INTERSTITIAL_VIDEO_ID is set.
     */
    private MMAdFullScreenInterstitial mInterstitialVideo;
    private MMFullScreenInterstitialAd mInterstitialVideoAd;
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mInterstitialVideoAdListener;
    private MMAdConfig mInterstitialVideoConfig;

    /**
     * Raw NATIVE_ID value. initAds splits it into the feed slot ids, and initNativeAd passes the
     * unsplit string to the template loader.
     */
    private String nativeId;
    private MMAdTemplate mNative_Ad;
    private MMAdConfig mNativeConfig;
    private FrameLayout mNativeContainer;

    /**
     * Bottom-docked feed slot used by showNativeAd style 2. Its id is picked in initAds and may be
     * swapped with the mid id.
     */
    private String nativeId_banner;
    private MMAdFeed mNative_Ad_banner;               //全局原生Feed广告位实例
    private ViewGroup mAdViewContainer_banner;    //广告渲染View容器
    private ViewGroup mAdContent_banner;    //广告渲染View容器
    private TextView mCTAView_banner;       //行动点击提示区域
    private MMFeedAd mFeedAd_banner;        //加载成功广告实例
    private MMAdConfig mNativeConfig_banner;        //原生自渲染属性配置
    private View mView_banner;

    /**
     * Centered feed slot used by style 4. Its layout is chosen from screen orientation when the
     * container is first built.
     */
    private String nativeId_mid;
    private MMAdFeed mNative_Ad_mid;               //全局原生Feed广告位实例
    private ViewGroup mAdViewContainer_mid;    //广告渲染View容器
    private ViewGroup mAdContent_mid;    //广告渲染View容器
    private TextView mCTAView_mid;       //行动点击提示区域
    private MMFeedAd mFeedAd_mid;        //加载成功广告实例
    private MMAdConfig mNativeConfig_mid;        //原生自渲染属性配置
    private View mView_mid;

    /**
     * Bottom-docked feed slot used by style 5, using the third NATIVE_ID entry.
     */
    private String nativeId_bottom;
    private MMAdFeed mNative_Ad_bottom;               //全局原生Feed广告位实例
    private ViewGroup mAdViewContainer_bottom;    //广告渲染View容器
    private ViewGroup mAdContent_bottom;    //广告渲染View容器
    private TextView mCTAView_bottom;       //行动点击提示区域
    private MMFeedAd mFeedAd_bottom;        //加载成功广告实例
    private MMAdConfig mNativeConfig_bottom;        //原生自渲染属性配置
    private View mView_bottom;

    /**
     * Centered feed slot used by style 3. Each loadNative_mid_change call picks its id at random
     * from the banner or bottom id.
     */
    private String nativeId_mid_change;
    private MMAdFeed mNative_Ad_mid_change;               //全局原生Feed广告位实例
    private ViewGroup mAdViewContainer_mid_change;    //广告渲染View容器
    private ViewGroup mAdContent_mid_change;    //广告渲染View容器
    private TextView mCTAView_mid_change;       //行动点击提示区域
    private MMFeedAd mFeedAd_mid_change;        //加载成功广告实例
    private MMAdConfig mNativeConfig_mid_change;        //原生自渲染属性配置
    private View mView_mid_change;


    /**
     * First template ad from the last successful template load. Nothing in this class renders it
     * directly.
     */
    private MMTemplateAd mNativeTemplateAd;

    /**
     * Created anew by each showSplashAd and added over the activity content. hideSplashAd only
     * empties it and leaves it attached.
     */
    private FrameLayout mSplashLayout;

    /**
     * The activity's android.R.id.content frame. Every banner and native container in this class
     * is added to it.
     */
    private FrameLayout contentParent;

    /**
     * Built once in initNativeAd and reused by every loadNativeAd call.
     */
    private MMAdTemplate.TemplateAdListener mNative_TemplateAdListener;

    public XiaoMiAds() {
    }

    /**
     * Returns true for every method name, so callers cannot use it to tell which IADs methods do
     * real work here.
     */
    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    /**
     * Casts the Context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException. Ad setup is deferred until the SDK reports success.
     */
    @Override
    public void init(Context context) {
        mActivity = (Activity) context;
        // Reports user consent to the game center platform before the ad SDK is initialized.
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        // Keeps the content frame that later receives all banner and native containers.
        contentParent = (FrameLayout) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        Application application = linkSDK.getApplication();
        // IS_DEBUG drives both setDebug and setStaging below, so a debug build also uses the
        // staging environment.
        boolean isDebug = linkSDK.getSDKParams().getBoolean("IS_DEBUG");
        MiMoNewSdk.init(application, linkSDK.getSDKParams().getString("APP_ID"), SDKTools.getApplicationName(application), new MIMOAdSdkConfig.Builder()
                // 设置是否测试模式
                .setDebug(isDebug)
                .setStaging(isDebug)
                .build(), new IMediationConfigInitListener() {

            // initAds runs only here, so no ad id is read and no loader exists until mediation
            // config has loaded.
            @Override
            public void onSuccess() {
                LayaSDKLog.d("mediation config init success");
                initAds();
            }

            // On failure this only logs and does not retry, so the loaders stay null and the load
            // methods that null-check them do nothing.
            @Override
            public void onFailed(int reason) {

                LayaSDKLog.d("mediation config init failed : " + reason);
            }
        });
    }

    /**
     * Reads each slot id from SDKParams. A format with a null or empty id gets no loader, and its
     * later load and show calls return early.
     */
    private void initAds() {
        mBannerId = mSDKParams.getString("BANNER_ID");
        LayaSDKLog.d("bannerId = " + mBannerId);
        if (!SDKTools.isNullOrEmpty(mBannerId)) {
            initBannerAd();
        }

        mRewardedAdId = mSDKParams.getString("REWARDED_VIDEO_ID");
        LayaSDKLog.d("rewardedadId = " + mRewardedAdId);
        if (!SDKTools.isNullOrEmpty(mRewardedAdId)) {
            initRewardedAd();
        }

        interstitialId = mSDKParams.getString("INTERSTITIAL_ID");
        LayaSDKLog.d("interstitialId = " + interstitialId);
        if (!SDKTools.isNullOrEmpty(interstitialId)) {
            initInterstitialAd();
        }

        interstitialVideoId = mSDKParams.getString("INTERSTITIAL_VIDEO_ID");
        LayaSDKLog.d("interstitialVideoId = " + interstitialVideoId);
        if (!SDKTools.isNullOrEmpty(interstitialVideoId)) {
            initInterstitialVideoAd();
        }

        nativeId = mSDKParams.getString("NATIVE_ID");
        LayaSDKLog.d("nativeId = " + nativeId);
        if (!SDKTools.isNullOrEmpty(nativeId)) {
            // Expects three comma-separated ids in banner, mid, bottom order. For example, "a,b,c"
            // gives banner=a, mid=b and bottom=c.
            String[] adIds = nativeId.split(",");
            if (adIds.length == 3) {
                nativeId_banner = adIds[0];
                nativeId_mid = adIds[1];
                nativeId_bottom = adIds[2];
                // nextInt(10) returns 0 to 9, so values 0 through 4 (half the outcomes) swap the
                // first two ids, making banner=b and mid=a for "a,b,c".
                Random rand = new Random();
                int num = rand.nextInt(10);
                if (num < 5) {
                    nativeId_banner = adIds[1];
                    nativeId_mid = adIds[0];
                }
            } else if (adIds[0] != null) {
                // Any count other than three falls here, and all three slots take the first entry.
                // For example, "a,b" gives banner, mid and bottom all "a".
                nativeId_banner = adIds[0];
                nativeId_mid = nativeId_banner;
                nativeId_bottom = nativeId_banner;
            } else {
                nativeId_banner = nativeId;
                nativeId_mid = nativeId;
                nativeId_bottom = nativeId;
            }
        }
        // Preloads only the interstitial, interstitial-video and rewarded ads. Banner and feed ads
        // wait for a show call or jumpLeisureSubject.
        autoLoadAds();

    }

    /**
     * 随机乱序
     *
     * @param array 随机数组
     * @return 返回处理后的数组
     */
    public String[] getSequence(String[] array) {
        // 记录数组长度，便于把数组的每一位交换
        int length = array.length;
        // Shuffles the passed array in place and returns that same array.
        Random rand = new Random();

        // 循环，每次都随机两个位置，然后交换两元素的值
        for (int i = 0; i < length; i++) {
            // Swaps position i with a random index from 0 to length-1, which may be i itself. For
            // example, with length 3, i=0 and p1=2 exchange the first and last entries.
            int p1 = rand.nextInt(length);
            String temp = array[i];
            array[i] = array[p1];
            array[p1] = temp;
        }

        // 打印改变后的数组
        for (int n = 0; n < length; n++) {
            // Logs the resulting order one entry at a time.
            LayaSDKLog.d("changePosition: " + array[n]);
        }

        return array;
    }

    /**
     * Builds the template loader and its listener only once. Later calls find mNative_Ad set and
     * do nothing.
     */
    private void initNativeAd() {
        if (mNative_Ad == null) {
            // Uses nativeId as read from NATIVE_ID, not one of the split slot ids.
            mNative_Ad = new MMAdTemplate(mLinkSDK.getApplication(), nativeId);
            mNative_Ad.onCreate();

            mNative_TemplateAdListener = new MMAdTemplate.TemplateAdListener() {
                // Keeps only the first template. An empty or null list clears the ready flag that
                // isNativeAdReady reports.
                @Override
                public void onTemplateAdLoaded(List<MMTemplateAd> templateAdList) {
                    if (templateAdList != null && templateAdList.size() > 0) {
                        LayaSDKLog.d("initNativeAd onTemplateAdLoaded ");
                        mNativeTemplateAd = templateAdList.get(0);

                        isNativeTemplateAdLoaded = true;

                        // Style 3 goes through showNativeAd to the mid_change feed slot, not to
                        // this template ad.
                        if (isAutoShowNativeAd)
                            showNativeAd(3);
                    } else {
                        isNativeTemplateAdLoaded = false;
                    }
                }

                // A load error only clears the flag. No new request is made here.
                @Override
                public void onTemplateAdLoadError(MMAdError error) {
                    LayaSDKLog.d("initNativeAd onTemplateAdLoadError " + error);
                    isNativeTemplateAdLoaded = false;
                }
            };
        }
    }

    /**
     * Builds the interstitial-video loader, listener and config that loadInterstitialVideoAd
     * reuses on every request.
     */
    private void initInterstitialVideoAd() {
        mInterstitialVideo = new MMAdFullScreenInterstitial(mActivity, interstitialVideoId);
        mInterstitialVideo.onCreate();

        // On success, stores the ad and attaches an interaction listener that reloads after the ad
        // finishes.
        mInterstitialVideoAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad leaves the flag and the stored ad unchanged.
                if (ad != null) {
                    //设置交互监听
                    isInterstitialVideoAdLoaded = true;
                    mInterstitialVideoAd = ad;
                    mInterstitialVideoAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

                        // Clearing the flag before reloading keeps isInterstitialVideoAdReady
                        // false until the new ad arrives.
                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            isInterstitialVideoAdLoaded = false;

                            loadInterstitialVideoAd();
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                        }


                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                        }

                        // A skip is treated like a close: the flag is cleared and the next ad is
                        // requested.
                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            isInterstitialVideoAdLoaded = false;

                            loadInterstitialVideoAd();
                        }

                        // A render failure also discards readiness and requests a replacement.
                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int eCode, String eMsg) {
                            isInterstitialVideoAdLoaded = false;

                            loadInterstitialVideoAd();
                        }
                    });
                }

            }

            // Unlike the rewarded path, a load error does not retry. The next attempt comes only
            // from another load call.
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                //广告加载错误回调，比如网络错误、广告填充失败等
                isInterstitialVideoAdLoaded = false;
                LayaSDKLog.d("onInterstitialVideoAdLoadError " + error.toString());
            }
        };
        // Requests a portrait 1080x1920 creative and view. The config is reused for every load of
        // this slot.
        mInterstitialVideoConfig = new MMAdConfig();
        mInterstitialVideoConfig.supportDeeplink = true; //是否支持Deeplink调起
        mInterstitialVideoConfig.imageHeight = 1920;
        mInterstitialVideoConfig.imageWidth = 1080;
        mInterstitialVideoConfig.viewWidth = 1080;
        mInterstitialVideoConfig.viewHeight = 1920;
        // Binds the interstitial to the activity that showAd will later use.
        mInterstitialVideoConfig.setInsertActivity(mActivity);
    }

    /**
     * Same structure as the interstitial-video setup, but it drives mInterstitialAd and
     * isInterstitialAdLoaded.
     */
    private void initInterstitialAd() {
        mInterstitial = new MMAdFullScreenInterstitial(mActivity, interstitialId);
        mInterstitial.onCreate();

        // On a successful load, stores the ad, marks it ready and attaches a listener that reloads
        // after close, skip or render failure.
        mInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad != null) {
                    //设置交互监听
                    isInterstitialAdLoaded = true;
                    mInterstitialAd = ad;
                    mInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

                        // Reloading on close keeps one interstitial ready for the next
                        // showInterstitialAd.
                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            isInterstitialAdLoaded = false;

                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                        }


                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            isInterstitialAdLoaded = false;

                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int eCode, String eMsg) {
                            isInterstitialAdLoaded = false;

                            loadInterstitialAd();
                        }
                    });
                }
            }

            // Only clears the flag and logs. No new request is made here.
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {

                //广告加载错误回调，比如网络错误、广告填充失败等
                isInterstitialAdLoaded = false;
                LayaSDKLog.d("onInterstitialAdLoadError " + error.toString());
            }
        };
        // Same 1080x1920 portrait sizing as the video interstitial.
        mInterstitialConfig = new MMAdConfig();
        mInterstitialConfig.supportDeeplink = true; //是否支持Deeplink调起
        mInterstitialConfig.imageHeight = 1920;
        mInterstitialConfig.imageWidth = 1080;
        mInterstitialConfig.viewWidth = 1080;
        mInterstitialConfig.viewHeight = 1920;
        mInterstitialConfig.setInsertActivity(mActivity);
    }

    /**
     * Builds the rewarded loader, its config and one shared listener. loadRewardedAd needs all
     * three, and it returns early while mAdRewardVideo is null.
     */
    private void initRewardedAd() {
        mAdRewardVideo = new MMAdRewardVideo(mActivity, mRewardedAdId);
        mAdRewardVideo.onCreate();

        mRewardedAdConfig = new MMAdConfig();
        mRewardedAdConfig.supportDeeplink = true; //是否支持Deeplink调起
        mRewardedAdConfig.imageHeight = 1920;
        mRewardedAdConfig.imageWidth = 1080;
        mRewardedAdConfig.viewWidth = 1080;
        mRewardedAdConfig.viewHeight = 1920;
        // Reward count, reward name and userId are carried in the config passed to the SDK. This
        // class does not read them back.
        mRewardedAdConfig.rewardCount = 5; //激励视频奖励数量
        mRewardedAdConfig.rewardName = "金币"; //激励视频奖励名字
        mRewardedAdConfig.userId = "test1234"; //可选，开发者保存激励视频奖励发放后服务器回调需要辨识用户的ID，若无此需求则不需要设置
        mRewardedAdConfig.setRewardVideoActivity(mActivity); //激励视频 必填
        mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {//广告加载回调，返回MMRewardVideoAd奖励视频类型广告对象

                if (ad != null) {
                    // The flag is set before the interaction listener is attached, so
                    // isRewardedAdReady turns true as soon as the ad object arrives.
                    isRewardedAdLoaded = true;
                    mMMRewardVideoAd = ad;

                    //设置交互监听
                    mMMRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        // A playback error clears readiness and requests a new rewarded ad at
                        // once.
                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError error) {//广告错误回调，通过此接口即可得知具体错误码:

                            LayaSDKLog.d("RewardVideoAd onAdError : " + error.toString());
                            isRewardedAdLoaded = false;
                            loadRewardedAd();
                        }

                        // After the ad closes, readiness is cleared and the next ad is requested,
                        // so a reward cannot be replayed from the same object through
                        // isRewardedAdReady.
                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {//广告关闭回调

                            isRewardedAdLoaded = false;
                            loadRewardedAd();

                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {//广告曝光回调
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {
                            //广告点击回调
                        }

                        // The grant goes to LinkSDK.onRewarded with two nulls, so the MMAdReward
                        // details are not passed on.
                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                            //给用户发奖
                            mLinkSDK.onRewarded(null, null);
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {
                            //广告播放完毕回调（仅视频类广告有此回调）
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        }

                    });
                }

            }

            // Retries at once on every load error, so a failing slot keeps requesting until one
            // load succeeds.
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                isRewardedAdLoaded = false;
                LayaSDKLog.d("onRewardVideoAdLoadError " + error.toString());

                loadRewardedAd();
            }
        };
    }

    /**
     * Builds the banner loader and config once. The container and activity are attached to the
     * config later, in loadBanner.
     */
    private void initBannerAd() {
        if (mAdBanner == null) {
            mAdBanner = new MMAdBanner(linkSDK.getApplication(), mBannerId);
            mAdBanner.onCreate();

            mBannerAdConfig = new MMAdConfig();
            mBannerAdConfig.supportDeeplink = true;
            // Image is requested at 640x320 and the view at 600x90.
            mBannerAdConfig.imageWidth = 640;
            mBannerAdConfig.imageHeight = 320;
            mBannerAdConfig.viewWidth = 600;
            mBannerAdConfig.viewHeight = 90;

        }
    }

    /** 广告是否可以加载完成 */
    private boolean isAutoShowBannerAd = false;
    /**
     * Set when a banner loads and cleared only by onAdRenderFail. Read by isBannerReady together
     * with mBannerAd.
     */
    private boolean isBannerLoaded = false;
    /**
     * These ready flags are written only from SDK callbacks and read by the is*Ready methods.
     */
    private boolean isRewardedAdLoaded = false;
    private boolean isInterstitialAdLoaded = false;
    private boolean isInterstitialVideoAdLoaded = false;
    private boolean isNativeTemplateAdLoaded = false;
    /**
     * For feed slots, loaded means the SDK reported onAdShown after registerView, not just that
     * the request returned an ad.
     */
    private boolean isNativeFeedAdLoaded_banner = false;
    private boolean isNativeFeedAdLoaded_mid = false;
    private boolean isNativeFeedAdLoaded_bottom = false;
    private boolean isNativeFeedAdLoaded_mid_change = false;

    /** 加载完成后是否自动展示 */
    private boolean isAutoShowNativeAd = false;
    /**
     * Set by a show call that found no usable ad. The next onAdShown for that slot consumes it and
     * makes the container visible.
     */
    private boolean isAutoShowNativeAd_banner;
    private boolean isAutoShowNativeAd_mid;
    private boolean isAutoShowNativeAd_bottom;
    private boolean isAutoShowNativeAd_mid_change;

    /**
     * Needs both the flag and an ad object. After a render failure the flag is false even though
     * mBannerAd is still set.
     */
    @Override
    public boolean isBannerReady() {
        return isBannerLoaded && mBannerAd != null;
    }

    @Override
    public void loadBanner() {
        // With no BANNER_ID, or before mediation init succeeds, the loader is null and nothing is
        // requested. The container is created once, on the first call. Later calls only clear it
        // before requesting a new ad.
        if (mAdBanner == null)
            return;

        // Container and config binding happen only on the first call, because the config is reused
        // afterwards.
        if (mBannerAdContainer == null) {

            int bannerPosition = Gravity.BOTTOM;
            // The trimmed, case-insensitive value "top" docks the banner to the top. Any other
            // value, such as "bottom" or "middle", docks it to the bottom. For example, " Top "
            // gives Gravity.TOP.
            String bannerPositionStr = mSDKParams.getString("BANNER_POSITION");
            if (bannerPositionStr.trim().equalsIgnoreCase("top")) {
                bannerPosition = Gravity.TOP;
            } else {
                bannerPosition = Gravity.BOTTOM;
            }

            // Full width with wrapped height, centered horizontally on the chosen edge of the
            // content frame.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 这里可以按照需要修改去除
            params.gravity = Gravity.CENTER | bannerPosition;
            mBannerAdContainer = new FrameLayout(mActivity);
            mBannerAdContainer.setLayoutParams(params);
            contentParent.addView(mBannerAdContainer);

            // The SDK renders into this container, so the container must exist before the first
            // load.
            mBannerAdConfig.setBannerContainer(mBannerAdContainer);
            mBannerAdConfig.setBannerActivity(mActivity);
        } else {
            // Removes the previous banner's views before the new request.
            mBannerAdContainer.removeAllViews();
        }

        mAdBanner.load(mBannerAdConfig,
                new MMAdBanner.BannerAdListener() {
                    @Override
                    public void onBannerAdLoaded(List<MMBannerAd> list) {
                        // Only the first banner is kept. An empty or null list changes nothing.
                        if (list != null && list.size() > 0) {
                            LayaSDKLog.d("loadBanner onBannerAdLoaded");
                            mBannerAd = list.get(0);
                            isBannerLoaded = true;

                            // Completes a show that was deferred because no banner existed when
                            // showBanner was called.
                            if (isAutoShowBannerAd)
                                showBanner();
                        }
                    }

                    // 广告加载失败
                    @Override
                    public void onBannerAdLoadError(MMAdError error) {
                        // A load error only logs. Neither the flag nor the stored ad changes, and
                        // no retry is made.
                        LayaSDKLog.d("loadBanner onBannerAdLoadError: " + error.errorMessage + " " + error.errorCode);
                    }
                });

    }

    /**
     * Each request runs only when its id was configured. The log prints the ready state as it was
     * before the new load starts.
     */
    @Override
    public void autoLoadAds() {
        if (!SDKTools.isNullOrEmpty(interstitialId)) {
            LayaSDKLog.d("interstitialAdReady = " + isInterstitialAdReady());
            loadInterstitialAd();
        }

        if (!SDKTools.isNullOrEmpty(interstitialVideoId)) {
            LayaSDKLog.d("isInterstitialVideoAdReady = " + isInterstitialVideoAdReady());
            loadInterstitialVideoAd();
        }

        if (!SDKTools.isNullOrEmpty(mRewardedAdId)) {
            LayaSDKLog.d("isRewardedAdReady = " + isRewardedAdReady());
            loadRewardedAd();
        }
    }

    /**
     * Reports success at once with a null ad. The real splash request happens inside showSplashAd.
     */
    @Override
    public void loadSplashAd(OnAdListener listener) {
        listener.onAdLoad(null);
    }

    @Override
    public void showSplashAd(Activity activity, final OnAdListener listener) {
        // Without SPLASH_ID, the listener gets onAdLoadFailed and nothing is added to the screen.
        String splashId = mSDKParams.getString("SPLASH_ID");
        if (SDKTools.isNullOrEmpty(splashId)) {
            LayaSDKLog.d("showSplash failed! no splashId");
            listener.onAdLoadFailed(null);
            return;
        }
        LayaSDKLog.d("showSplash " + splashId);
        // A new splash loader and config are built on every call. Nothing keeps a reference to
        // them after this method returns.
        MMAdSplash adSplash = new MMAdSplash(activity, splashId);
        adSplash.onCreate();

        MMAdConfig splashConfig = new MMAdConfig();
        splashConfig.supportDeeplink = true; //是否支持Deeplink调起
        splashConfig.imageHeight = 1920;
        splashConfig.imageWidth = 1080;
        splashConfig.viewWidth = 1080;
        splashConfig.viewHeight = 1920;
        // splashAdTimeOut is set to 1000 in the SDK's own units.
        splashConfig.splashAdTimeOut = 1000;
        splashConfig.setSplashActivity(activity);

        // The layout is created with mActivity but added to the activity argument, so init must
        // already have set mActivity.
        mSplashLayout = new FrameLayout(mActivity);
        mSplashLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        splashConfig.setSplashContainer(mSplashLayout);
        // Adds the full-screen container above the existing content. It stays attached until the
        // activity is gone; hideSplashAd only empties it.
        activity.addContentView(mSplashLayout, mSplashLayout.getLayoutParams());

        adSplash.load(splashConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                LayaSDKLog.d("splash onAdShow");
            }

            @Override
            public void onAdClicked() {
                LayaSDKLog.d("splash onAdClicked");
            }

            // Skip, dismiss and error all report onAdClosed, so the caller continues the same way
            // in each case.
            @Override
            public void onAdSkip() {
                listener.onAdClosed(null);
            }

            @Override
            public void onAdDismissed() {
                listener.onAdClosed(null);
            }

            // An error after the splash was requested is still reported as a close, not as a load
            // failure.
            @Override
            public void onError(MMAdError error) {
                LayaSDKLog.d("splash err : " + error.toString());

                listener.onAdClosed(null);
            }
        });
    }

    /**
     * Removes the splash views but leaves the empty full-screen FrameLayout attached to the
     * activity.
     */
    @Override
    public void hideSplashAd() {
        if (mSplashLayout != null)
            mSplashLayout.removeAllViews();
    }

    /**
     * With no banner yet, this marks the request for auto-show and starts a load. onBannerAdLoaded
     * then calls back into this method.
     */
    @Override
    public void showBanner() {
        if (mBannerAd == null) {
            isAutoShowBannerAd = true;
            loadBanner();
            return;
        }
        else {
            // Clears any pending auto-show so a later load does not show a second time.
            isAutoShowBannerAd = false;
        }

        // The SDK draws into the container bound in loadBanner. The callbacks below only log,
        // apart from render failure.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                isAutoShowBannerAd = false;
                LayaSDKLog.d("showBanner onAdShow");
            }

            @Override
            public void onAdClicked() {
                LayaSDKLog.d("showBanner onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                LayaSDKLog.d("showBanner onAdDismissed");
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                LayaSDKLog.d("showBanner onAdRenderFail " + code + msg);
                isBannerLoaded = false;
            }
        });
    }

    /**
     * Does nothing before the first loadBanner. Otherwise it clears the container, destroys the
     * current ad and starts loading the next one. The new ad stays hidden because the auto-show
     * flag is not set.
     */
    @Override
    public void hideBanner() {
        if (mBannerAdContainer == null) {
            return;
        }
        mBannerAdContainer.removeAllViews();

        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }

        loadBanner();
    }

    /**
     * If no interstitial has ever loaded, a load starts here. Because loading is asynchronous, the
     * ready check that follows is false on that same call.
     */
    @Override
    public void showInterstitialAd() {

        if (mInterstitialAd == null) {
            loadInterstitialAd();
        }

        if (isInterstitialAdReady()) {
            mInterstitialAd.showAd(mActivity);
        }

        // Runs on every call whether or not an ad was shown, so the banner is destroyed and a new
        // banner load begins.
        hideBanner();
    }


    /**
     * When no ad is ready, this returns without notifying the caller and without starting a load.
     */
    @Override
    public void showRewardVideo() {
        // mMMRewardVideoAd keeps the last loaded ad until the next load replaces it, so a shown
        // ad is played again only after a new one has loaded.
        if (isRewardedAdReady() && mMMRewardVideoAd != null && mActivity != null) {
            mMMRewardVideoAd.showAd(mActivity);
        }
    }

    /**
     * Plays the interstitial-video ad, the same as showInterstitialVideoAd.
     */
    @Override
    public void showFullScreenVideoAd() {
        if (mInterstitialVideoAd == null) {
            return;
        }
        if (isInterstitialVideoAdReady()) {
            mInterstitialVideoAd.showAd(mActivity);
        }
    }

    /**
     * Shows the platform exit dialog. Only code 10001 ends the game; other codes leave it running.
     */
    @Override
    public void existGame() {
        MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    //退出游戏
                    mActivity.finish();
                    // Kills the process right after finish, so no later lifecycle work in the app
                    // runs.
                    android.os.Process.killProcess(android.os.Process.myPid());//退出程序
                }
            }
        });
    }

    /**
     * Ensures the template loader exists, then builds a bottom-docked container and config on the
     * first call and requests a template into it.
     */
    @Override
    public void loadNativeAd() {
        initNativeAd();
        if (mNative_Ad != null) {
            if (mNativeContainer == null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // 这里可以按照需要修改去除
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                mNativeContainer = new FrameLayout(mActivity);
                mNativeContainer.setLayoutParams(params);
                contentParent.addView(mNativeContainer);

                mNativeConfig = new MMAdConfig();
                // Template config sets only image size, 1080x1920, and the target container. No
                // padding is applied to the container.
                mNativeConfig.imageHeight = 1920;
                mNativeConfig.imageWidth = 1080;
                mNativeContainer.setPadding(0, 0, 0, 0);
                mNativeConfig.setTemplateContainer(mNativeContainer);
            }

            // The shared listener stores the result, and the next call to this method reuses the
            // same config and container.
            mNative_Ad.load(mNativeConfig, mNative_TemplateAdListener);
        }
    }

    /**
     * Creates the loader, container and inflated layout on the first call. Every call then issues
     * a fresh feed request for the banner slot.
     */
    private void loadNative_banner() {

        if (nativeId_banner == null) return;

        if (mNative_Ad_banner == null) {
            mNative_Ad_banner = new MMAdFeed(mLinkSDK.getApplication(), nativeId_banner);    //全局Feed广告位实例化
            mNative_Ad_banner.onCreate();
        }

        // Wrap-content, bottom-centered and INVISIBLE, so the ad renders off-screen until a show
        // call sets the container visible.
        if (mAdViewContainer_banner == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 这里可以按照需要修改去除
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mAdViewContainer_banner = new FrameLayout(mActivity);
            mAdViewContainer_banner.setLayoutParams(params);
            contentParent.addView(mAdViewContainer_banner);
            mAdViewContainer_banner.setVisibility(View.INVISIBLE);

            mNativeConfig_banner = new MMAdConfig();
            mNativeConfig_banner.imageWidth = 240;
            mNativeConfig_banner.imageHeight = 240;
            // Asks the SDK for one feed ad. The callback also uses only list.get(0).
            mNativeConfig_banner.adCount = 1;                    //此Feed广告返回数量
            mNativeConfig_banner.setFeedActivity(mActivity);

            LayoutInflater inflater = LayoutInflater.from(mActivity);
            mView_banner = inflater.inflate(R.layout.view_ad_list_item_banner, null);
            mAdViewContainer_banner.addView(mView_banner);

            // The content area and CTA text view inside the inflated layout are handed to
            // registerView for rendering and click binding.
            mAdContent_banner = (ViewGroup) mView_banner.findViewById(R.id.view_ad_view);
            mCTAView_banner = (TextView) mView_banner.findViewById(R.id.view_ad_cta);

        }

        mNative_Ad_banner.load(mNativeConfig_banner, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // An empty result clears readiness and leaves any earlier mFeedAd_banner in place.
                if (list == null || list.size() == 0) {
                    LayaSDKLog.d("loadNative_banner onFeedAdLoaded:没有广告！");
                    isNativeFeedAdLoaded_banner = false;
                    return;
                }
                LayaSDKLog.d("loadNative_banner onFeedAdLoaded:广告加载成功！");
                // The flag is not set here. It becomes true only when the SDK reports onAdShown
                // after registerView.
                mFeedAd_banner = list.get(0);
                renderAd_banner(mFeedAd_banner);
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                LayaSDKLog.d("loadNative_banner onFeedAdLoadError:" + mmAdError);
                isNativeFeedAdLoaded_banner = false;
            }
        });
    }

    /**
     * 自渲染广告布局处理
     */

    private void renderAd_banner(MMFeedAd ad) {

        // Binds the ad to the prebuilt banner layout, wires the close button and animation, and
        // fills the image slots based on the ad's pattern type.
        List<View> content_banner = new ArrayList<>();
        content_banner.add(mAdContent_banner);             //依次添加样式

        List<View> cta_banner = new ArrayList<>();
        cta_banner.add(mCTAView_banner);
        // Match-width, wrap-height layout params for the content the SDK places in
        // mAdContent_banner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        /*
         * 通过 registerView 方法注册广告视图与布局元素，广告位SDK会将这些View进行渲染样式绑定，进行展示与点击统计
         * 将“自渲染view”、“内容View容器”、“Activity实例”、“广告交互回调监听”传入
         */
        ad.registerView(mActivity, mAdViewContainer_banner, mAdContent_banner, content_banner, cta_banner, params, new MMFeedAd.FeedAdInteractionListener() {

            // Completes a deferred show: if showNative_banner found the ad not yet registered, the
            // container becomes visible here.
            @Override
            public void onAdShown(MMFeedAd ad) {
                LayaSDKLog.d("renderAd onAdShown:");
                isNativeFeedAdLoaded_banner = true;

                if (isAutoShowNativeAd_banner) {
                    isAutoShowNativeAd_banner = false;
                    mAdViewContainer_banner.setVisibility(View.VISIBLE);
                }
            }

            // A click hides the container but keeps the ad. The next showNative_banner makes the
            // same ad visible again.
            @Override
            public void onAdClicked(MMFeedAd ad) {
                LayaSDKLog.d("renderAd onAdClicked:");
                mAdViewContainer_banner.setVisibility(View.INVISIBLE);
            }

            // After a render error the slot reports not loaded, so showNative_banner waits for
            // onAdShown again.
            @Override
            public void onAdError(MMFeedAd ad, MMAdError error) {
                LayaSDKLog.d("renderAd onAdClicked:" + error.errorMessage + "  " + error.errorCode);
                isNativeFeedAdLoaded_banner = false;
            }
        }, null);


        // When the ad has no CTA text, the label keeps whatever text it already had.
        if (!TextUtils.isEmpty(ad.getCTAText())) {
            mCTAView_banner.setText(ad.getCTAText());
        }

        ImageView closeBtn = (ImageView) mView_banner.findViewById(R.id.btn_close);

        // The close button only hides the container. It does not destroy or reload the ad.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdViewContainer_banner.setVisibility(View.INVISIBLE);
            }
        });
        //设置抖动动画效果
        ImageView btn_checkAd = (ImageView) mView_banner.findViewById(R.id.btn_checkAd);
        initShakeAnim(btn_checkAd);

        // 将图片等内容填充至自定义的容器中
        int style = ad.getPatternType();
        // Patterns 1 and 2 put the first image into all three slots. Patterns 3 and 4 fill slots
        // in order up to three, and other patterns load no image. For example, pattern 3 with two
        // images fills composImg1 and composImg2, and composImg3 keeps its earlier content.
        switch (style) {
            case 1:
            case 2:
                // 单图：三个位置都填第一张图
                if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(
                            (ImageView)mView_banner.findViewById(R.id.composImg1));
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(
                            (ImageView)mView_banner.findViewById(R.id.composImg2));
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(
                            (ImageView)mView_banner.findViewById(R.id.composImg3));
                }else{
                    LayaSDKLog.d("图片url为空");
                }

                break;

            case 3:
            case 4:
                // 多图：依次填入
                int groupImgSize = ad.getImageList().size();
                if (groupImgSize > 0) {
                    if (ad.getImageList().get(0) != null) {
                        MMAdImage image01 = ad.getImageList().get(0);
                        Glide.with(mActivity).load(image01.getUrl()).into(
                                (ImageView)mView_banner.findViewById(R.id.composImg1));
                    }

                    if (groupImgSize > 1) {
                        if (ad.getImageList().get(1) != null) {
                            MMAdImage image02 = ad.getImageList().get(1);
                            Glide.with(mActivity).load(image02.getUrl()).into(
                                    (ImageView)mView_banner.findViewById(R.id.composImg2));
                        }

                        if (groupImgSize > 2) {
                            if (ad.getImageList().get(2) != null) {
                                MMAdImage image03 = ad.getImageList().get(2);
                                Glide.with(mActivity).load(image03.getUrl()).into(
                                        (ImageView)mView_banner.findViewById(R.id.composImg3));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles three states: no ad yet, so request one and mark auto-show; ad present but not yet
     * shown by the SDK, so mark auto-show and wait; ready, so make it visible.
     */
    private void showNative_banner() {
        if (mFeedAd_banner == null) {
            isAutoShowNativeAd_banner = true;
            loadNative_banner();
            return;
        }

        // The auto-show flag lets onAdShown reveal the container once the SDK finishes rendering.
        if (!isNativeFeedAdLoaded_banner) {
            LayaSDKLog.d("showNative_banner 广告还在加载中... ");
            isAutoShowNativeAd_banner = true;
            return;
        }
        else {
            isAutoShowNativeAd_banner = false;
        }

        mAdViewContainer_banner.setVisibility(View.VISIBLE);

    }

    /**
     * Destroys the current ad and starts loading a replacement that stays hidden, then hides the
     * container. Without an ad it only hides.
     */
    private void hideNative_banner() {

        if (mFeedAd_banner != null) {
            mFeedAd_banner.destroy();
            mFeedAd_banner = null;
            isAutoShowNativeAd_banner = false;

            loadNative_banner();
        }

        if (mAdViewContainer_banner != null) {
            mAdViewContainer_banner.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Same flow as loadNative_banner for the centered mid slot, with a layout that depends on
     * orientation.
     */
    private void loadNative_mid() {

        if (nativeId_mid == null) return;

        if (mNative_Ad_mid == null) {
            mNative_Ad_mid = new MMAdFeed(mLinkSDK.getApplication(), nativeId_mid);    //全局Feed广告位实例化
            /*
              页面激活时执行MMAdFeed.onCreate()
             */
            mNative_Ad_mid.onCreate();
        }

        // Full width and centered in the content frame, hidden until shown.
        if (mAdViewContainer_mid == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 这里可以按照需要修改去除
            params.gravity = Gravity.CENTER;
            mAdViewContainer_mid = new FrameLayout(mActivity);
            mAdViewContainer_mid.setLayoutParams(params);
            contentParent.addView(mAdViewContainer_mid);
            mAdViewContainer_mid.setVisibility(View.INVISIBLE);

            //配置广告参数属性
            mNativeConfig_mid = new MMAdConfig();
            mNativeConfig_mid.imageWidth = 240;
            mNativeConfig_mid.imageHeight = 240;
            mNativeConfig_mid.adCount = 1;                    //此Feed广告返回数量
            mNativeConfig_mid.setFeedActivity(mActivity);

            // Width below height picks the portrait layout, otherwise the landscape one. For
            // example, 1080x2340 is portrait, and a square screen gets landscape. The choice is
            // made once, so later rotation does not swap layouts.
            DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
            int w_screen = displayMetrics.widthPixels;
            int h_screen = displayMetrics.heightPixels;
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            if(w_screen < h_screen) {
                mView_mid = inflater.inflate(R.layout.view_ad_list_item_mid, null);
            }else {
                mView_mid = inflater.inflate(R.layout.view_ad_list_item_mid_landscape, null);
            }
            mAdViewContainer_mid.addView(mView_mid);

            mAdContent_mid = (ViewGroup) mView_mid.findViewById(R.id.view_ad_view);
            mCTAView_mid = (TextView) mView_mid.findViewById(R.id.view_ad_cta);

        }

        mNative_Ad_mid.load(mNativeConfig_mid, new MMAdFeed.FeedAdListener() {
            /**
             * 广告请求成功回调方法
             * @param list  返回广告的集合
             */
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                //如果返回集合为null或长度为0，则说明没有广告返回
                if (list == null || list.size() == 0) {
                    LayaSDKLog.d("loadNative_banner onFeedAdLoaded:没有广告！");
                    isNativeFeedAdLoaded_mid = false;
                    return;
                }
                LayaSDKLog.d("loadNative_mid onFeedAdLoaded:广告加载成功！");
                // As with the banner slot, readiness waits for onAdShown from registerView.
                mFeedAd_mid = list.get(0);

                renderAd_mid(mFeedAd_mid);
            }

            /**
             * 广告请求失败回调方法
             * @param mmAdError  广告请求失败信息
             */
            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                LayaSDKLog.d("loadNative_mid onFeedAdLoadError:" + mmAdError);
                isNativeFeedAdLoaded_mid = false;
            }
        });
    }


    /**
     * 自渲染广告布局处理
     */

    private void renderAd_mid(MMFeedAd ad) {

        // Binds the ad to the mid layout, fills the title, description and CTA, and loads icon and
        // image by pattern type.
        List<View> content_mid = new ArrayList<>();
        content_mid.add(mAdContent_mid);             //依次添加样式

        List<View> cta_mid = new ArrayList<>();
        cta_mid.add(mCTAView_mid);
        // Match-parent in both directions for the content placed in the centered container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        /*
         * 通过 registerView 方法注册广告视图与布局元素，广告位SDK会将这些View进行渲染样式绑定，进行展示与点击统计
         * 将“自渲染view”、“内容View容器”、“Activity实例”、“广告交互回调监听”传入
         */
        ad.registerView(mActivity, mAdViewContainer_mid, mAdContent_mid, content_mid, cta_mid, params, new MMFeedAd.FeedAdInteractionListener() {
            //广告交互回调监听
            /**
             * 广告展现回调
             */

            @Override
            public void onAdShown(MMFeedAd ad) {
                LayaSDKLog.d("renderAd_mid onAdShown:");
                isNativeFeedAdLoaded_mid = true;

                // Shows the container only when a show call was waiting on this render.
                if (isAutoShowNativeAd_mid) {
                    isAutoShowNativeAd_mid = false;
                    mAdViewContainer_mid.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClicked(MMFeedAd ad) {
                LayaSDKLog.d("renderAd_mid onAdClicked:");
                hideNative_mid();

            }

            /**
             * 广告错误回调
             */
            @Override
            public void onAdError(MMFeedAd ad, MMAdError error) {
                LayaSDKLog.d("renderAd_mid onAdClicked:" + error.errorMessage + "  " + error.errorCode);

                isNativeFeedAdLoaded_mid = false;

            }
        }, null);        //null 广告下载监听


        // Title and description are set on every render and overwrite the previous ad's text.
        TextView title = (TextView) mView_mid.findViewById(R.id.view_title);

        TextView desc = (TextView) mView_mid.findViewById(R.id.view_desc);

        title.setText(ad.getTitle());

        desc.setText(ad.getDescription());

        if (!TextUtils.isEmpty(ad.getCTAText())) {
            mCTAView_mid.setText(ad.getCTAText());
        }

        ImageView closeBtn = (ImageView) mView_mid.findViewById(R.id.btn_close);

        // Closing destroys the ad and preloads the next one, so each reopen shows a new ad.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNative_mid();
            }
        });
        //设置抖动动画效果
        ImageView btn_checkAd = (ImageView) mView_mid.findViewById(R.id.btn_checkAd);
        initShakeAnim(btn_checkAd);

        ImageView view_icon = (ImageView) mView_mid.findViewById(R.id.view_icon);
        ImageView imageView = (ImageView) mView_mid.findViewById(R.id.view_large_image);
        // 将图片、标题、描述、icon等内容填充至自定义的容器中
        int pictureStyle = ad.getPatternType();
        // Patterns 1 and 2 use the icon URL when it is non-empty and otherwise the first image.
        // Pattern 1 loads the large image with both disk and memory caching off. Patterns 3 and 4
        // put image 0 in the icon and image 1 in the large view, and a third image is not placed.
        switch (pictureStyle) {
            case 1:
                if(ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
                    Glide.with(mActivity).load(ad.getIcon().getUrl()).into(view_icon);
                }else if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(view_icon);
                }
                if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE )
                            .skipMemoryCache(true)
                            .into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    view_icon.setVisibility(View.VISIBLE);
                }else{
                    LayaSDKLog.d("图片url为空");
                }

                break;

            // Pattern 2 makes the icon visible only when it falls back to the first image. The
            // large image is cached normally.
            case 2:
                if(ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
                    Glide.with(mActivity).load(ad.getIcon().getUrl()).into(view_icon);
                }else if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(view_icon);
                    view_icon.setVisibility(View.VISIBLE);
                }
                if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    LayaSDKLog.d("图片url为空");
                }

                break;

            case 3:
            case 4:
                imageView.setVisibility(View.VISIBLE);
                int groupImgSize = ad.getImageList().size();
                if (groupImgSize > 0) {
                    if (ad.getImageList().get(0) != null) {
                        MMAdImage image01 = ad.getImageList().get(0);
                        Glide.with(mActivity).load(image01.getUrl()).into(view_icon);
                    }

                    if (groupImgSize > 1) {
                        if (ad.getImageList().get(1) != null) {
                            MMAdImage image02 = ad.getImageList().get(1);
                            Glide.with(mActivity).load(image02.getUrl()).into(imageView);
                        }

                        if (groupImgSize > 2) {
                            // TODO 填入第三张图片
                            ad.getImageList().get(2);
                        }
                    }
                }
                break;
        }
    }

    /**
     * If the ad exists but onAdShown has not fired, this returns without setting the auto-show
     * flag. The container becomes visible later only if an earlier call already set that flag.
     */
    private void showNative_mid() {

        if (mFeedAd_mid == null) {
            isAutoShowNativeAd_mid = true;
            loadNative_mid();
            return;
        }

        if (!isNativeFeedAdLoaded_mid) {
            LayaSDKLog.d("showNative_mid 广告还在加载中... ");
            return;
        }
        else {
            isAutoShowNativeAd_mid = false;
        }

        mAdViewContainer_mid.setVisibility(View.VISIBLE);

    }

    /**
     * Destroys the mid ad and reloads, then hides the container. The reloaded ad stays hidden
     * because auto-show is cleared first.
     */
    private void hideNative_mid() {

        if (mFeedAd_mid != null) {
            mFeedAd_mid.destroy();
            mFeedAd_mid = null;
            isAutoShowNativeAd_mid = false;

            loadNative_mid();
        }

        if (mAdViewContainer_mid != null) {
            mAdViewContainer_mid.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Bottom slot: wrap-content, bottom-centered container with one layout. The load flow matches
     * the other feed slots.
     */
    private void loadNative_bottom() {

        if (nativeId_bottom == null) return;

        if (mNative_Ad_bottom == null) {
            mNative_Ad_bottom = new MMAdFeed(mLinkSDK.getApplication(), nativeId_bottom);    //全局Feed广告位实例化
             /*
              页面激活时执行MMAdFeed.onCreate()
             */
            mNative_Ad_bottom.onCreate();
        }

        if (mAdViewContainer_bottom == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 这里可以按照需要修改去除
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mAdViewContainer_bottom = new FrameLayout(mActivity);
            mAdViewContainer_bottom.setLayoutParams(params);
            contentParent.addView(mAdViewContainer_bottom);
            mAdViewContainer_bottom.setVisibility(View.INVISIBLE);

            //配置广告参数属性
            mNativeConfig_bottom = new MMAdConfig();
            mNativeConfig_bottom.imageWidth = 240;
            mNativeConfig_bottom.imageHeight = 240;
            mNativeConfig_bottom.adCount = 1;                    //此Feed广告返回数量
            mNativeConfig_bottom.setFeedActivity(mActivity);

            LayoutInflater inflater = LayoutInflater.from(mActivity);
            mView_bottom = inflater.inflate(R.layout.view_ad_list_item_bottom, null);
            mAdViewContainer_bottom.addView(mView_bottom);

            mAdContent_bottom = (ViewGroup) mView_bottom.findViewById(R.id.view_ad_view);
            mCTAView_bottom = (TextView) mView_bottom.findViewById(R.id.view_ad_cta);
        }

        // Each call requests a new ad and replaces mFeedAd_bottom on success.
        mNative_Ad_bottom.load(mNativeConfig_bottom, new MMAdFeed.FeedAdListener() {
            /**
             * 广告请求成功回调方法
             * @param list  返回广告的集合
             */
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                //如果返回集合为null或长度为0，则说明没有广告返回
                if (list == null || list.size() == 0) {
                    LayaSDKLog.d("loadNative_bottom onFeedAdLoaded:没有广告！");
                    isNativeFeedAdLoaded_bottom = false;
                    return;
                }
                LayaSDKLog.d("loadNative_bottom onFeedAdLoaded:广告加载成功！");
                mFeedAd_bottom = list.get(0);

                renderAd_bottom(mFeedAd_bottom);
            }

            /**
             * 广告请求失败回调方法
             * @param mmAdError  广告请求失败信息
             */
            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                LayaSDKLog.d("loadNative_bottom onFeedAdLoadError:" + mmAdError);
                isNativeFeedAdLoaded_bottom = false;
            }
        });
    }


    /**
     * 自渲染广告布局处理
     */

    private void renderAd_bottom(MMFeedAd ad) {

        // Binds the ad to the bottom layout, sets the CTA, close button and animation, and loads
        // pictures into the single large image view.
        List<View> content_bottom = new ArrayList<>();
        content_bottom.add(mAdContent_bottom);             //依次添加样式

        List<View> cta_bottom = new ArrayList<>();
        cta_bottom.add(mCTAView_bottom);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        /*
         * 通过 registerView 方法注册广告视图与布局元素，广告位SDK会将这些View进行渲染样式绑定，进行展示与点击统计
         * 将“自渲染view”、“内容View容器”、“Activity实例”、“广告交互回调监听”传入
         */
        ad.registerView(mActivity, mAdViewContainer_bottom, mAdContent_bottom, content_bottom, cta_bottom, params, new MMFeedAd.FeedAdInteractionListener() {
            //广告交互回调监听

            /**
             * 广告展现回调
             */

            @Override
            public void onAdShown(MMFeedAd ad) {
                LayaSDKLog.d("renderAd_bottom onAdShown:");
                isNativeFeedAdLoaded_bottom = true;

                if (isAutoShowNativeAd_bottom) {
                    isAutoShowNativeAd_bottom = false;
                    mAdViewContainer_bottom.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClicked(MMFeedAd ad) {
                LayaSDKLog.d("renderAd_bottom onAdClicked:");
                mAdViewContainer_bottom.setVisibility(View.INVISIBLE);
            }

            /**
             * 广告错误回调
             */
            @Override
            public void onAdError(MMFeedAd ad, MMAdError error) {
                LayaSDKLog.d("renderAd_bottom onAdClicked:" + error.errorMessage + "  " + error.errorCode);

                isNativeFeedAdLoaded_bottom = false;

            }
        }, null);        //null 广告下载监听


        if (!TextUtils.isEmpty(ad.getCTAText())) {
            mCTAView_bottom.setText(ad.getCTAText());
        }

        ImageView closeBtn = (ImageView) mView_bottom.findViewById(R.id.btn_close);

        // Close only hides the container. The ad stays and can be shown again without a reload.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdViewContainer_bottom.setVisibility(View.INVISIBLE);
            }
        });
        //设置抖动动画效果
        ImageView btn_checkAd = (ImageView) mView_bottom.findViewById(R.id.btn_checkAd);
        initShakeAnim(btn_checkAd);

        ImageView imageView = (ImageView) mView_bottom.findViewById(R.id.view_large_image);

        // 将图片等内容填充至自定义的容器中
        int pictureStyle = ad.getPatternType();
        // There is one image view, so for patterns 3 and 4 each image is requested into it in
        // turn. Glide replaces an earlier request on the same target, so the last image requested
        // is the one that stays, such as the third when there are three.
        switch (pictureStyle) {
            case 1:
                if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE )
                            .skipMemoryCache(true)
                            .into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    LayaSDKLog.d("图片url为空");
                }

                break;

            case 2:
                if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    LayaSDKLog.d("图片url为空");
                }

                break;

            case 3:
            case 4:
                imageView.setVisibility(View.VISIBLE);
                int groupImgSize = ad.getImageList().size();
                if (groupImgSize > 0) {
                    if (ad.getImageList().get(0) != null) {
                        MMAdImage image01 = ad.getImageList().get(0);
                        Glide.with(mActivity).load(image01.getUrl()).into(imageView);
                    }

                    if (groupImgSize > 1) {
                        if (ad.getImageList().get(1) != null) {
                            MMAdImage image02 = ad.getImageList().get(1);
                            Glide.with(mActivity).load(image02.getUrl()).into(imageView);
                        }

                        if (groupImgSize > 2) {
                            if (ad.getImageList().get(2) != null) {
                                MMAdImage image03 = ad.getImageList().get(2);
                                Glide.with(mActivity).load(image03.getUrl()).into(imageView);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same three-state logic as showNative_mid. A not-yet-shown ad leaves the auto-show flag
     * unchanged.
     */
    private void showNative_bottom() {

        if (mFeedAd_bottom == null) {
            isAutoShowNativeAd_bottom = true;
            loadNative_bottom();
            return;
        }

        if (!isNativeFeedAdLoaded_bottom) {
            LayaSDKLog.d("showNative_bottom 广告还在加载中... ");
            return;
        }
        else {
            isAutoShowNativeAd_bottom = false;
        }

        mAdViewContainer_bottom.setVisibility(View.VISIBLE);

    }

    /**
     * Destroys the ad and preloads a hidden replacement, then hides the container.
     */
    private void hideNative_bottom() {

        if (mFeedAd_bottom != null) {
            mFeedAd_bottom.destroy();
            mFeedAd_bottom = null;
            isAutoShowNativeAd_bottom = false;
            loadNative_bottom();
        }

        if (mAdViewContainer_bottom != null) {
            mAdViewContainer_bottom.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Style is compared as an exact double: 2 is banner, 3 is mid_change, 4 is mid and 5 is
     * bottom. Any other value, such as 1 or 2.5, does nothing. The template ad from loadNativeAd
     * is not reached here.
     */
    @Override
    public void showNativeAd( double style ) {

        if(style == 2) {
            showNative_banner();
        } else if (style == 3) {
            showNative_mid_change();
        } else if (style == 4) {
            showNative_mid();
        } else if (style == 5) {
            showNative_bottom();
        }
    }

    /**
     * Uses the same style mapping as showNativeAd. Each hide destroys or just hides according to
     * that slot's own hide method.
     */
    @Override
    public void hideNativeAd( double style ) {
        if(style == 2) {

            hideNative_banner();
        } else if (style == 3) {
            hideNative_mid_change();
        } else if ( style == 4) {
            hideNative_mid();
        } else if ( style == 5) {
            hideNative_bottom();
        }
    }

    /**
     * Reflects only the template ad loaded by loadNativeAd, not any of the feed slots.
     */
    @Override
    public boolean isNativeAdReady() {
        return isNativeTemplateAdLoaded;
    }

    @Override
    public boolean isInterstitialAdReady() {
        return isInterstitialAdLoaded;
    }

    @Override
    public boolean isRewardedAdReady() {
        return isRewardedAdLoaded;
    }

    /**
     * Builds the loader on demand if initAds did not, then requests with the shared config and
     * listener.
     */
    @Override
    public void loadInterstitialAd() {
        if (mInterstitial == null)
            initInterstitialAd();

        mInterstitial.load(mInterstitialConfig, mInterstitialAdListener);
    }


    /**
     * Returns when REWARDED_VIDEO_ID was not configured or init has not completed, because the
     * loader is created only in initRewardedAd.
     */
    @Override
    public void loadRewardedAd() {
        if (mAdRewardVideo == null)
            return;

        mAdRewardVideo.load(mRewardedAdConfig, mRewardVideoAdListener);
    }

    /**
     * Returns early without a loader. Otherwise each call issues a new request with the shared
     * listener.
     */
    @Override
    public void loadInterstitialVideoAd() {
        if (mInterstitialVideo == null)
            return;

        mInterstitialVideo.load(mInterstitialVideoConfig, mInterstitialVideoAdListener);
    }

    @Override
    public boolean isInterstitialVideoAdReady() {
        return isInterstitialVideoAdLoaded;
    }

    /**
     * Always false. The full-screen video calls in this class go through the interstitial-video
     * slot.
     */
    @Override
    public boolean isFullScreenVideoAdReady() {
        return false;
    }

    @Override
    public void loadFullScreenVideoAd() {

    }

    /**
     * Plays the loaded interstitial-video ad only if its flag is set. Otherwise it returns
     * silently.
     */
    @Override
    public void showInterstitialVideoAd() {
        if (mInterstitialVideoAd == null) {
            return;
        }
        if (isInterstitialVideoAdReady()) {
            mInterstitialVideoAd.showAd(mActivity);
        }
    }

    /**
     * Preloads all four feed slots. Their containers are created invisible, and each becomes ready
     * once the SDK fires onAdShown for its render.
     */
    @Override
    public void jumpLeisureSubject() {
        loadNative_banner();
        loadNative_mid();
        loadNative_bottom();
        loadNative_mid_change();

        LayaSDKLog.d("启动加载原生自渲染广告中~");
    }

    /**
     * Pulses the view from scale 1.0 to 1.2 and back over 2000 ms, repeating until the view is
     * gone. Each render cancels the set that the last render started on the view and starts a new
     * one.
     */
    private void initShakeAnim(ImageView targetView) {
        // The view's tag stores the running set, so calling this again on the same view stops the
        // old pulse before starting a new one.
        if (targetView.getTag() instanceof AnimatorSet) {
            ((AnimatorSet) targetView.getTag()).cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 1.2f, 1.0f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(scaleX).with(scaleY);//两个动画同时开始
        // The duration applies to both child animators, so each 1.0 to 1.2 to 1.0 cycle lasts 2000
        // ms.
        animatorSet.setDuration(2000);
        animatorSet.start();
        // Replaces any other tag the view had with this AnimatorSet.
        targetView.setTag(animatorSet);
    }

    /**
     * Picks this slot's id at random on every call: nextInt(10) values 0 to 4 choose the banner id
     * and 5 to 9 the bottom id.
     */
    private void loadNative_mid_change() {

        Random rand = new Random();
        int num = rand.nextInt(10);
        if(num < 5){
            nativeId_mid_change = nativeId_banner;
        }else{
            nativeId_mid_change = nativeId_bottom;
        }

        // The null check comes after the pick, so a null chosen id skips this load even if the
        // other id is set.
        if (nativeId_mid_change == null) return;

        // An existing loader is reused whatever id was just picked. Only after
        // hideNative_mid_change nulls the loader does the new pick take effect.
        if (mNative_Ad_mid_change == null) {
            mNative_Ad_mid_change = new MMAdFeed(mLinkSDK.getApplication(), nativeId_mid_change);    //全局Feed广告位实例化
             /*
              页面激活时执行MMAdFeed.onCreate()
             */
            mNative_Ad_mid_change.onCreate();

        }

        // Centered, full-width and hidden, the same as the mid slot, but it always uses the
        // mid_change layout regardless of orientation.
        if (mAdViewContainer_mid_change == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 这里可以按照需要修改去除
            params.gravity = Gravity.CENTER;
            mAdViewContainer_mid_change = new FrameLayout(mActivity);
            mAdViewContainer_mid_change.setLayoutParams(params);
            contentParent.addView(mAdViewContainer_mid_change);
            mAdViewContainer_mid_change.setVisibility(View.INVISIBLE);

            //配置广告参数属性
            mNativeConfig_mid_change = new MMAdConfig();
            mNativeConfig_mid_change.imageWidth = 240;
            mNativeConfig_mid_change.imageHeight = 240;
            mNativeConfig_mid_change.adCount = 1;                    //此Feed广告返回数量
            mNativeConfig_mid_change.setFeedActivity(mActivity);

            LayoutInflater inflater = LayoutInflater.from(mActivity);
            mView_mid_change = inflater.inflate(R.layout.view_ad_list_item_mid_change, null);
            mAdViewContainer_mid_change.addView(mView_mid_change);

            mAdContent_mid_change = (ViewGroup) mView_mid_change.findViewById(R.id.view_ad_view);
            mCTAView_mid_change = (TextView) mView_mid_change.findViewById(R.id.view_ad_cta);

        }

        mNative_Ad_mid_change.load(mNativeConfig_mid_change, new MMAdFeed.FeedAdListener() {
            /**
             * 广告请求成功回调方法
             * @param list  返回广告的集合
             */
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                //如果返回集合为null或长度为0，则说明没有广告返回
                if (list == null || list.size() == 0) {
                    LayaSDKLog.d("loadNative_banner onFeedAdLoaded:没有广告！");
                    isNativeFeedAdLoaded_mid_change = false;
                    return;
                }
                LayaSDKLog.d("loadNative_mid_change onFeedAdLoaded:广告加载成功！");
                // Readiness again waits for onAdShown from registerView.
                mFeedAd_mid_change = list.get(0);

                renderAd_mid_change(mFeedAd_mid_change);
            }

            /**
             * 广告请求失败回调方法
             * @param mmAdError  广告请求失败信息
             */
            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                LayaSDKLog.d("loadNative_mid_change onFeedAdLoadError:" + mmAdError);
                isNativeFeedAdLoaded_mid_change = false;
            }
        });
    }


    /**
     * 自渲染广告布局处理
     */

    private void renderAd_mid_change(MMFeedAd ad) {

        // Binds the ad to the mid_change layout with the same text, close and animation handling
        // as the mid slot.
        List<View> content_mid_change = new ArrayList<>();
        content_mid_change.add(mAdContent_mid_change);             //依次添加样式

        List<View> cta_mid_change = new ArrayList<>();
        cta_mid_change.add(mCTAView_mid_change);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        /*
         * 通过 registerView 方法注册广告视图与布局元素，广告位SDK会将这些View进行渲染样式绑定，进行展示与点击统计
         * 将“自渲染view”、“内容View容器”、“Activity实例”、“广告交互回调监听”传入
         */
        ad.registerView(mActivity, mAdViewContainer_mid_change, mAdContent_mid_change, content_mid_change, cta_mid_change, params, new MMFeedAd.FeedAdInteractionListener() {
            //广告交互回调监听

            /**
             * 广告展现回调
             */

            @Override
            public void onAdShown(MMFeedAd ad) {
                LayaSDKLog.d("renderAd_mid_change onAdShown:");
                isNativeFeedAdLoaded_mid_change = true;

                if (isAutoShowNativeAd_mid_change) {
                    isAutoShowNativeAd_mid_change = false;
                    mAdViewContainer_mid_change.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClicked(MMFeedAd ad) {
                // A click destroys the ad, drops the loader and loads a new one with a freshly
                // picked id.
                LayaSDKLog.d("renderAd_mid_change onAdClicked:");
                hideNative_mid_change();
            }

            /**
             * 广告错误回调
             */
            @Override
            public void onAdError(MMFeedAd ad, MMAdError error) {
                LayaSDKLog.d("renderAd_mid_change onAdClicked:" + error.errorMessage + "  " + error.errorCode);

                isNativeFeedAdLoaded_mid_change = false;

            }
        }, null);        //null 广告下载监听


        TextView title = (TextView)mView_mid_change.findViewById(R.id.view_title);

        TextView desc = (TextView)mView_mid_change.findViewById(R.id.view_desc);

        title.setText(ad.getTitle());

        desc.setText(ad.getDescription());

        if (!TextUtils.isEmpty(ad.getCTAText())) {
            mCTAView_mid_change.setText(ad.getCTAText());
        }

        ImageView closeBtn = (ImageView) mView_mid_change.findViewById(R.id.btn_close);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNative_mid_change();
            }
        });
        //设置抖动动画效果
        ImageView btn_checkAd = (ImageView) mView_mid_change.findViewById(R.id.btn_checkAd);
        initShakeAnim(btn_checkAd);
        ImageView view_icon = (ImageView) mView_mid_change.findViewById(R.id.view_icon);
        ImageView imageView = (ImageView) mView_mid_change.findViewById(R.id.view_large_image);
        // 将图片、标题、描述、icon等内容填充至自定义的容器中
        int pictureStyle = ad.getPatternType();
        // Patterns 1 and 2 behave as in renderAd_mid. Only pattern 4 handles multiple images, so
        // pattern 3 loads no picture here.
        switch (pictureStyle) {
            case 1:
                if(ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
                    Glide.with(mActivity).load(ad.getIcon().getUrl()).into(view_icon);
                }else if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(view_icon);
                }
                if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE )
                            .skipMemoryCache(true)
                            .into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    view_icon.setVisibility(View.VISIBLE);
                }else{
                    LayaSDKLog.d("图片url为空");
                }

                break;

            case 2:
                if(ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
                    Glide.with(mActivity).load(ad.getIcon().getUrl()).into(view_icon);
                }else if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(view_icon);
                    view_icon.setVisibility(View.VISIBLE);
                }
                if(ad.getImageList().size() > 0){
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    LayaSDKLog.d("图片url为空");
                }

                break;

            case 4:
                int groupImgSize = ad.getImageList().size();
                if (groupImgSize > 0) {
                    if (ad.getImageList().get(0) != null) {
                        MMAdImage image01 = ad.getImageList().get(0);
                        Glide.with(mActivity).load(image01.getUrl()).into(view_icon);
                    }

                    if (groupImgSize > 1) {
                        if (ad.getImageList().get(1) != null) {
                            MMAdImage image02 = ad.getImageList().get(1);
                            Glide.with(mActivity).load(image02.getUrl()).into(imageView);
                        }

                        if (groupImgSize > 2) {
                            // TODO 填入第三张图片
                            ad.getImageList().get(2);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same three-state show logic as the other centered slot. The ad must be registered and shown
     * by the SDK before the container is revealed.
     */
    private void showNative_mid_change() {

        if (mFeedAd_mid_change == null) {
            isAutoShowNativeAd_mid_change = true;
            loadNative_mid_change();
            return;
        }

        if (!isNativeFeedAdLoaded_mid_change) {
            LayaSDKLog.d("showNative_mid_change 广告还在加载中... ");
            return;
        }
        else {
            isAutoShowNativeAd_mid_change = false;
        }

        mAdViewContainer_mid_change.setVisibility(View.VISIBLE);

    }

    /**
     * Destroys the ad and also nulls the loader, so the reload builds a new MMAdFeed with a newly
     * drawn random id. The container is then hidden.
     */
    private void hideNative_mid_change() {

        if (mFeedAd_mid_change != null) {
            mFeedAd_mid_change.destroy();
            mFeedAd_mid_change = null;
            mNative_Ad_mid_change = null;
            isAutoShowNativeAd_mid_change = false;

            loadNative_mid_change();
        }

        if (mAdViewContainer_mid_change != null) {
            mAdViewContainer_mid_change.setVisibility(View.INVISIBLE);
        }

    }

}
