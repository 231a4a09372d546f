package com.norlelix.sdk;

import android.app.Activity;

/** The account calls that the game makes on a channel's login plug-in. */
public interface IUser {
    void login(Activity activity);

    void logout();

    void exit();

    void queryAntiAddiction();

    void realNameRegister();

    void submitExtraData(UserExtraData data);

    void switchLogin();

    void loginCustom(Activity activity, String type);

    void postGiftCode(String exclusiveGiftCode);

    boolean showAccountCenter();

    boolean isSupportMethod(String methodName);
}
