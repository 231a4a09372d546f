package com.norlelix.sdk.xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlelix.sdk.IADs;
import com.norlelix.sdk.ISDKListener;
import com.norlelix.sdk.LinkSDK;
import com.norlelix.sdk.verify.UToken;
import com.sx.kgtcc.mi.MainActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Starts the game's activity as the program does, with the game's listener on LinkSDK. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected final MiAccountInfo account = new MiAccountInfo("uid-7", "Nick");
    protected final List<UToken> logins = new ArrayList<>();
    /**
     * Incremented once per onRewarded call; the reward's name and amount are ignored.
     */
    protected int rewards;
    protected MainActivity activity;
    protected IADs ads;
    protected ViewGroup content;

    @Before
    public void setUp() {
        MiCommplatform.setLoginAnswer(0, account);
        MiCommplatform.setExitAnswer(10001);
        LinkSDK.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onLoginResult(UToken token) {
                logins.add(token);
            }

            @Override
            public void onRewarded(String rewardName, String rewardAmount) {
                rewards++;
            }
        });
        startGame();
    }

    protected void startGame() {
        // setup runs the activity through create, start and resume, so the SDK's init and the
        // first login have been called before idle delivers the queued answers.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Fetched after the launch because each init replaces the plug-ins, so a reference kept
        // from an earlier game would be stale.
        ads = LinkSDK.getInstance().getAds();
        content = activity.findViewById(android.R.id.content);
    }

    protected View lastContentView() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void runOneTask() {
        // Runs just the next queued task, letting a test observe the state between a show and its
        // follow-up work.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }
}
