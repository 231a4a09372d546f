// Stand-in for the Xiaomi game-center sign-in SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
