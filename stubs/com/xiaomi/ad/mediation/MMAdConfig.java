// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount;
    public boolean supportDeeplink;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public int splashAdTimeOut;

    /** The activity and the container that the plug-in hands over, kept for the stand-in ads. */
    public Activity activity;
    public ViewGroup container;

    public void setFeedActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSplashActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }
}
