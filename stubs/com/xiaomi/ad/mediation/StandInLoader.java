// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * What the stand-in loaders share. Every answer is posted to the main looper; a test or the start
 * can make the next load of a loader class fail once.
 */
public abstract class StandInLoader {
    private static final Map<Class<?>, MMAdError> nextErrors = new HashMap<>();

    protected final String tagId;

    protected StandInLoader(String tagId) {
        this.tagId = tagId;
    }

    /** The next load of this loader class answers with the error instead of an ad, once. */
    public static void failNextLoad(Class<? extends StandInLoader> loader, MMAdError error) {
        nextErrors.put(loader, error);
    }

    public void onCreate() {
    }

    protected void answer(Runnable loaded, Consumer<MMAdError> failed) {
        MMAdError error = nextErrors.remove(getClass());
        post(error == null ? loaded : () -> failed.accept(error));
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Adds one plain view of an ad, showing its text, to the container. */
    public static void addAdView(ViewGroup container, String text) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        container.addView(view);
    }
}
