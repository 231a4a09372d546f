/*
 * Launches MainActivity under Robolectric, walks each ad call in turn, draining the main looper
 * after each so its callbacks print before the next step, then prints every content view's
 * visibility and texts and calls existGame. It asserts nothing; the lines that start with == are
 * its output.
 */
package com.norlelix.sdk.xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlelix.sdk.IADs;
import com.norlelix.sdk.ISDKListener;
import com.norlelix.sdk.LinkSDK;
import com.norlelix.sdk.platform.adlistener.OnAdListener;
import com.norlelix.sdk.verify.UToken;
import com.sx.kgtcc.mi.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the game's activity with the SDK under Robolectric, does the game's part once
 * and prints what came back. Run it with {@code mvn -q test -Dtest=StartRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() {
        // Sends android.util.Log output, including LayaSDKLog's, to standard output.
        ShadowLog.stream = System.out;
        // The listener is set first: the login's answer comes while the activity starts.
        LinkSDK.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onLoginResult(UToken token) {
                System.out.println("== login: uid " + token.sdkUserID + ", nickname " + token.nickname);
            }

            @Override
            public void onRewarded(String rewardName, String rewardAmount) {
                System.out.println("== reward granted");
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Fetched after the activity is created, because init made the current plug-ins.
        IADs ads = LinkSDK.getInstance().getAds();
        OnAdListener splash = new OnAdListener() {
            @Override
            public void onAdLoad(String msg) {
                System.out.println("== splash loaded");
            }

            @Override
            public void onAdLoadFailed(String msg) {
                System.out.println("== splash failed");
            }

            @Override
            public void onAdClosed(String msg) {
                System.out.println("== splash closed");
            }
        };
        ads.loadSplashAd(splash);
        idle();
        ads.showSplashAd(activity, splash);
        idle();
        ads.showBanner();
        idle();
        ads.showInterstitialAd();
        idle();
        ads.showRewardVideo();
        idle();
        ads.showInterstitialVideoAd();
        idle();
        ads.loadNativeAd();
        idle();
        ads.jumpLeisureSubject();
        idle();
        // Styles 2 to 5 are the four native slots.
        for (int style = 2; style <= 5; style++) {
            ads.showNativeAd(style);
            idle();
        }
        System.out.println("== native template ad ready: " + ads.isNativeAdReady());
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Prints, for example, == content view 0 visible: followed by that view's texts in
            // brackets.
            System.out.println("== content view " + i + (child.getVisibility() == View.VISIBLE ? " visible: " : " hidden: ") + texts(child));
        }
        ads.existGame();
        idle();
        System.out.println("== activity finishing: " + activity.isFinishing());
    }

    /**
     * Walks the views depth-first in child order, joining each TextView's text in brackets; a
     * group holding texts Ad and Open gives [Ad][Open], and other views give an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
