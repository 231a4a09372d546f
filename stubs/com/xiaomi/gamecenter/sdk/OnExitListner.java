// Stand-in for the Xiaomi game-center sign-in SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
