package vivo.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.unionsdk.open.VivoAccountCallback;

class VivoUnionHelper$4 implements VivoAccountCallback {

    final Activity val$activity;

    VivoUnionHelper$4(Activity activity) {
        this.val$activity = activity;
    }

    public void onVivoAccountLogin(String userName, String openId, String authToken) {
        VivoUnionHelper.mUid = openId;
    }

    public void onVivoAccountLoginCancel() {
        // Without sign-in the game can only be left or the sign-in asked again.
        new AlertDialog.Builder(this.val$activity)
                .setMessage("游戏需要登录账号才能继续")
                .setCancelable(false)
                .setPositiveButton("退出游戏", new VivoUnionHelper$4$1(this))
                .setNegativeButton("重新登录", new VivoUnionHelper$4$2(this))
                .show();
    }
}
