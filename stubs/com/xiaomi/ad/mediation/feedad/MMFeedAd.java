// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation.feedad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.List;

public class MMFeedAd {
    private final String title;
    private final String description;
    private final String ctaText;
    private final int patternType;
    private final MMAdImage icon;
    private final List<MMAdImage> imageList;

    public MMFeedAd(String title, String description, String ctaText, int patternType, MMAdImage icon, List<MMAdImage> imageList) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.patternType = patternType;
        this.icon = icon;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public int getPatternType() {
        return patternType;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    /** Clicks on the click and CTA views report onAdClicked; onAdShown follows in a post. */
    public void registerView(Activity activity, ViewGroup container, ViewGroup content, List<View> clickViews, List<View> ctaViews,
                             FrameLayout.LayoutParams params, FeedAdInteractionListener listener, Object downloadListener) {
        View.OnClickListener click = v -> listener.onAdClicked(this);
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
        for (View view : ctaViews) {
            view.setOnClickListener(click);
        }
        StandInLoader.post(() -> listener.onAdShown(this));
    }

    public void destroy() {
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
