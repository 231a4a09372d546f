// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInLoader;

public class MMBannerAd {
    private final String tagId;
    private final MMAdConfig config;

    MMBannerAd(String tagId, MMAdConfig config) {
        this.tagId = tagId;
        this.config = config;
    }

    /** Adds a view of the ad to the config's banner container. */
    public void show(AdBannerActionListener listener) {
        StandInLoader.addAdView(config.container, "Banner ad " + tagId);
        StandInLoader.post(listener::onAdShow);
    }

    public void destroy() {
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
