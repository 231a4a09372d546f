// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends StandInLoader {
    public MMAdBanner(Context context, String tagId) {
        super(tagId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        answer(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(tagId, config))),
                listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
