/*
 * Holds the immutable login result that LinkSDK.onLoginResult passes on to the game's listener;
 * every field is final and set once in the constructor.
 */
package com.norlelix.sdk.verify;

/** The result of a channel login, handed to the game. */
public class UToken {
    public final int userID;
    /**
     * The field that LinkSDK logs on each login; in the tests it matches username and carries the
     * account id.
     */
    public final String sdkUserID;
    public final String username;
    public final String nickname;
    public final String token;
    public final String extension;
    public final String timestamp;

    public UToken(int userID, String sdkUserID, String username, String nickname, String token, String extension, String timestamp) {
        this.userID = userID;
        this.sdkUserID = sdkUserID;
        this.username = username;
        this.nickname = nickname;
        this.token = token;
        this.extension = extension;
        this.timestamp = timestamp;
    }
}
