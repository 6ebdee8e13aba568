/*
 * Drives the app through Robolectric in the order Android would: the splash activity, then the
 * AppActivity its intent names, then the first service SDKWrapper built, held as wrap and called
 * the way the game script calls it. Before each test the SDK singletons are nulled and the script
 * bridge is pointed at scriptEvents, so no state carries over between tests run in one JVM.
 * Answers given to listeners pile up in answers in arrival order and last reads the newest.
 * Helpers that click a dialog also run the main looper, so posted work is done before the next
 * assertion.
 */
package com.cocos.service.wraps;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cocos.game.AppActivity;
import com.cocos.service.SDKWrapper;
import com.cocos.service.sdkCommon.login.LoginReq;
import com.cocos.service.sdkCommon.pay.PayReq;
import com.cocos.service.sdkCommon.roleInfo.RoleInfo;
import com.cocos.service.utils.utils.JsbBridgeUtil;
import com.gaore.sdk.GrAPI;
import com.gaore.sdk.common.GrSDK;
import com.gr.sdk.activity.GRSplashActivity;
import com.gr.sdk.control.QuickSDK;
import com.quicksdk.Payment;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.Sdk;
import com.quicksdk.User;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs the app as Android does and plays the game script's side: GaoreSdkWrap reached through SDKWrapper. */
public abstract class AppRun {

    protected ActivityController<GRSplashActivity> splash;
    protected ActivityController<AppActivity> game;
    protected GaoreSdkWrap wrap;
    /**
     * Every LoginResp, LogoutResp and PayResp the wrap hands back, in arrival order; tests read it
     * by index or through last.
     */
    protected final List<Object> answers = new ArrayList<>();
    /**
     * Holds only the event names sent toward the script side; the lambda at 152 drops the response
     * objects.
     */
    protected final List<String> scriptEvents = new ArrayList<>();

    @Before
    public void resetSingletons() throws Exception {
        // Each listed class is searched for fields of its own type, and those are nulled so that,
        // for example, SDKWrapper.shared() builds a new registry in the next test.
        for (Class<?> c : new Class<?>[] {QuickSDK.class, com.quicksdk.QuickSDK.class, Sdk.class, User.class,
                Payment.class, GrAPI.class, GrSDK.class, SDKWrapper.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Only a field whose declared type is exactly the class is touched; a static final
                // one would make set throw IllegalAccessException even after setAccessible.
                if (f.getType() == c) {
                    f.setAccessible(true);
                    // A null target works only because these fields are static.
                    f.set(null, null);
                }
            }
        }
        // This runs after the reset, so each test starts with an empty scriptEvents feed.
        JsbBridgeUtil.script = (event, resp) -> scriptEvents.add(event);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then, so delayed
     * posts such as the splash hand-off or the channel init fire on demand; idle(0) runs only what
     * is already due.
     */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the app up to AppActivity from the splash's intent; the channel's init is still under way. */
    protected void launch() {
        splash = Robolectric.buildActivity(GRSplashActivity.class).setup();
        // Waiting SPLASH_MILLIS lets the splash's delayed start of the next activity run, so the
        // intent read below exists.
        idle(QuickSdkSplashActivity.SPLASH_MILLIS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Building from that intent gives AppActivity what Android would deliver; setup runs its
        // onCreate, which calls SDKWrapper.init and builds the services named in COCOS_SERVICES.
        game = Robolectric.buildActivity(AppActivity.class, next).setup();
        // Index 0 is taken to be GaoreSdkWrap; any other first service makes this cast throw
        // ClassCastException.
        wrap = (GaoreSdkWrap) SDKWrapper.shared().getSDKClassList().get(0);
    }

    protected void start() {
        launch();
        // After INIT_MILLIS of looper time the channel init has finished, so callers of start can
        // log in at once.
        idle(Sdk.INIT_MILLIS);
    }

    protected void login() {
        // Each login answer is appended to answers; nothing is added while the wrap waits on a
        // dialog.
        wrap.login(new LoginReq(), answers::add);
    }

    protected static AlertDialog dialog() {
        // Gives null when no AlertDialog has been made in this test; the tests read null as no
        // dialog shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // idle(0) lets work posted by the click handler run before the caller asserts.
        idle(0);
    }

    protected void typeAndOk(String account) {
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    protected <T> T last(Class<T> type) {
        // Throws IndexOutOfBoundsException when no answer has come yet, and ClassCastException
        // when the newest answer is of another type.
        return type.cast(answers.get(answers.size() - 1));
    }

    protected static PayReq payReq() throws Exception {
        // Every value is a string, nPrice "6" included, because PayReq hands them on as strings.
        return new PayReq(new JSONObject().put("productId", "gem60").put("productName", "60 gems")
                .put("productDesc", "a bag").put("nPrice", "6").put("extraInfo", "x1").put("roleId", "r1")
                .put("roleName", "Hero").put("roleLevel", "12").put("serverId", "7").put("serverName", "S7")
                .put("vipLv", "3"));
    }

    protected static RoleInfo role(String eventType, String level, String partyName) throws Exception {
        // Only eventType, roleLevel and partyName change per call; roleCreateTime has 13 digits,
        // and the tests expect the channel to get it as "1700000000".
        return new RoleInfo(new JSONObject().put("eventType", eventType).put("serverId", "7").put("serverName", "S7")
                .put("roleId", "r1").put("roleName", "Hero").put("roleLevel", level).put("vipLevel", "3")
                .put("totalCharge", "60").put("diamond", "880").put("fightValue", "12345")
                .put("partyName", partyName).put("roleCreateTime", "1700000000123"));
    }
}
