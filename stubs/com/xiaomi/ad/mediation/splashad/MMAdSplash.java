// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

public class MMAdSplash extends StandInLoader {
    public MMAdSplash(Context context, String tagId) {
        super(tagId);
    }

    /** Shows a view of the ad in the config's splash container; it is dismissed in a later post. */
    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        answer(() -> {
            addAdView(config.container, "Splash ad " + tagId);
            listener.onAdShow();
            post(listener::onAdDismissed);
        }, listener::onError);
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }
}
