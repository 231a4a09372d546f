// Stand-in for the Xiaomi game-center sign-in SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Answers in a post to the main looper: a login with code 0 and a local account, an exit with
 * 10001, the player's "exit", unless a test or the start sets other answers.
 */
public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private static int loginCode = 0;
    private static MiAccountInfo account = new MiAccountInfo("10000001", "Local player");
    private static int exitCode = 10001;

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** The answer of the next logins. */
    public static void setLoginAnswer(int code, MiAccountInfo accountInfo) {
        loginCode = code;
        account = accountInfo;
    }

    /** The answer of the next exits. */
    public static void setExitAnswer(int code) {
        exitCode = code;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = loginCode;
        MiAccountInfo answer = account;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, answer));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = exitCode;
        new Handler(Looper.getMainLooper()).post(() -> listener.onExit(code));
    }
}
