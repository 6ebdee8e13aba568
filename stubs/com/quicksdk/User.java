package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.UUID;

/**
 * Stand-in for the QuickSDK channel's account service (a sign-in service): its login dialog has
 * one account field, OK and Cancel, and answers the login notifier; the role that the game
 * reports is kept as it came.
 */
public class User {

    private static User instance;

    public GameRoleInfo roleInfo;
    public boolean createRole;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void login(Activity activity) {
        final LoginNotifier notifier = QuickSDK.getInstance().loginNotifier;
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) {
                        notifier.onFailed("-1", "account is empty");
                    } else {
                        notifier.onSuccess(new UserInfo("qk_" + name, name, UUID.randomUUID().toString()));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> notifier.onCancel())
                .show();
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        this.roleInfo = roleInfo;
        this.createRole = createRole;
    }
}
