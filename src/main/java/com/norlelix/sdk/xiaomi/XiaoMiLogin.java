/*
 * Runs Xiaomi game center login for the IUser interface. login stores the activity, makes sure a
 * random UUID is saved under the "fileName" key through SPUtil, then calls signIn. signIn passes
 * the activity to MiCommplatform.miLogin. On code 0, its callback builds a UToken and hands it to
 * LinkSDK.onLoginResult. Other codes, except -18006, open a dialog that either exits the process
 * or calls signIn again, so retries repeat until success, -18006 or exit. The other IUser methods
 * do nothing or return false.
 */
package com.norlelix.sdk.xiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.norlelix.sdk.IUser;
import com.norlelix.sdk.LayaSDKLog;
import com.norlelix.sdk.LinkSDK;
import com.norlelix.sdk.UserExtraData;
import com.norlelix.sdk.verify.UToken;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

import privacyview.SPUtil;

public class XiaoMiLogin implements IUser {
    private String fileName;
    private Activity mContext;
    private String playerId;
    private boolean hasInit = false;
    private static final int SIGN_IN_INTENT = 3000;

    @Override // com.norlelix.sdk.IUser
    public void login(Activity activity) {
        // Both signIn and showTips read mContext, so login must run before either of them.
        this.mContext = activity;
        Application application = LinkSDK.getInstance().getApplication();
        this.fileName = (String) SPUtil.get(application, "fileName", "");
        // An empty string is the default when nothing is stored yet. Only then is a new UUID made
        // and saved, so later logins reuse the same value.
        if (this.fileName.length() == 0) {
            this.fileName = UUID.randomUUID().toString();
            SPUtil.put(application, "fileName", this.fileName);
        }
        signIn();
    }

    public void signIn() {
        MiCommplatform.getInstance().miLogin(this.mContext, new OnLoginProcessListener() {
            @Override // com.xiaomi.gamecenter.sdk.OnLoginProcessListener
            public void finishLoginProcess(int code, MiAccountInfo userDTO) {
                // Codes -102 and -12 lead to the retry dialog. Code -18006 returns with no dialog
                // and no call to LinkSDK, so nothing reports a result for that attempt.
                switch (code) {
                    case -102:
                    case -12:
                        XiaoMiLogin.this.showTips();
                        return;
                    case -18006:
                        return;
                    case 0:
                        LayaSDKLog.d("登录成功：" + userDTO.getUid() + "   " + userDTO.getNikename());
                        // The uid fills both the second and third constructor arguments, the
                        // nickname the fourth, and the last three are empty strings.
                        UToken token = new UToken(0, userDTO.getUid(), userDTO.getUid(), userDTO.getNikename(), "", "", "");
                        LinkSDK.getInstance().onLoginResult(token);
                        return;
                    // Any code not listed, negative or positive, takes the same retry path as -102
                    // and -12.
                    default:
                        XiaoMiLogin.this.showTips();
                        return;
                }
            }
        });
    }

    private void showTips() {
        // "Quit" ends the whole process with System.exit(0). "Log in again" calls signIn with the
        // same stored activity, so each failed retry opens a new dialog. The builder keeps its
        // default cancelable setting, so pressing back closes the dialog without either action.
        new AlertDialog.Builder(this.mContext).setTitle("登录失败").setMessage("您的账号登录失败啦，是否需要重新登录？").setNegativeButton("忍心退出", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        }).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                XiaoMiLogin.this.signIn();
            }
        }).create().show();
    }

    /**
     * This method and the other empty IUser overrides below have no effect for this channel.
     */
    @Override // com.norlelix.sdk.IUser
    public void logout() {
    }

    @Override // com.norlelix.sdk.IUser
    public void exit() {
    }

    @Override // com.norlelix.sdk.IUser
    public void queryAntiAddiction() {
    }

    @Override // com.norlelix.sdk.IUser
    public void realNameRegister() {
    }

    @Override // com.norlelix.sdk.IUser
    public void submitExtraData(UserExtraData data) {
    }

    @Override // com.norlelix.sdk.IUser
    public void switchLogin() {
    }

    @Override // com.norlelix.sdk.IUser
    public void loginCustom(Activity activity, String type) {
    }

    @Override // com.norlelix.sdk.IUser
    public void postGiftCode(String exclusiveGiftCode) {
    }

    /**
     * Returning false reports to callers that this channel has no account center, and
     * isSupportMethod likewise reports every method name as unsupported.
     */
    @Override // com.norlelix.sdk.IUser
    public boolean showAccountCenter() {
        return false;
    }

    @Override // com.norlelix.sdk.IUser
    public boolean isSupportMethod(String methodName) {
        return false;
    }
}
