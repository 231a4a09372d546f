// Stand-in for the Xiaomi game-center sign-in SDK, which can't be had here: it only answers the plug-in.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String uid;
    private final String nikename;

    public MiAccountInfo(String uid, String nikename) {
        this.uid = uid;
        this.nikename = nikename;
    }

    public String getUid() {
        return uid;
    }

    public String getNikename() {
        return nikename;
    }
}
