package com.sx.kgtcc.mi;

import android.app.Activity;
import android.os.Bundle;

import com.norlelix.sdk.LinkSDK;

/** The game's activity: starts the SDK and signs the player in. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkSDK.getInstance().init(this);
        LinkSDK.getInstance().getUser().login(this);
    }
}
