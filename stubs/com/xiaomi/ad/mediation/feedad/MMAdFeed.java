// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MMAdFeed extends StandInLoader {
    private static MMFeedAd nextAd;

    public MMAdFeed(Context context, String tagId) {
        super(tagId);
    }

    /** The content of the ads of the next feed load, once; unset, it is made from the tag id. */
    public static void setNextAd(MMFeedAd ad) {
        nextAd = ad;
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        MMFeedAd content = nextAd;
        nextAd = null;
        List<MMFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < config.adCount; i++) {
            ads.add(content != null ? content : new MMFeedAd("Ad " + tagId, "Stand-in feed ad for " + tagId,
                    "Open " + tagId, 1, null, Collections.singletonList(new MMAdImage("https://ad.invalid/" + tagId + ".png"))));
        }
        answer(() -> listener.onFeedAdLoaded(ads), listener::onFeedAdLoadError);
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
