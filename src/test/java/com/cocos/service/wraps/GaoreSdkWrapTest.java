/*
 * Each test builds the app with AppRun, plays one script call or channel event, and checks what
 * reaches the listeners, scriptEvents, the channel's User and Payment singletons, dialogs, toasts
 * and logs. The channel login is a dialog: cancel, an empty account or a typed name decide the
 * answer code, and a stored user lets a later login skip the dialog. Most tests call start so that
 * init is already done; the two that look at the state before init finishes call launch and idle
 * themselves.
 */
package com.cocos.service.wraps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.cocos.game.AppActivity;
import com.cocos.service.sdkCommon.accountView.AccountViewParams;
import com.cocos.service.sdkCommon.login.LoginResp;
import com.cocos.service.sdkCommon.logout.LogoutResp;
import com.cocos.service.sdkCommon.pay.PayReq;
import com.cocos.service.sdkCommon.pay.PayResp;
import com.gr.sdk.QuickApplication;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each of the game's SDK calls, run as the game runs it: app, splash, AppActivity, GaoreSdkWrap through SDKWrapper. */
@RunWith(RobolectricTestRunner.class)
public class GaoreSdkWrapTest extends AppRun {

    @Test
    public void startPaintsWhiteSplashThenAppActivityInitsSdk() {
        // Only launch, so the first checks see the app before the channel init delay has passed.
        launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickApplication);
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        // The splash's first content child must have a white ColorDrawable background; any other
        // drawable class fails the cast.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // The splash finishes itself after the hand-off, which leaves only AppActivity.
        assertTrue(splash.get().isFinishing());
        assertEquals(AppActivity.class.getName(), game.getIntent().getComponent().getClassName());
        // _initSucc stays false until Sdk.INIT_MILLIS of looper time pass.
        assertFalse(wrap._initSucc);
        idle(Sdk.INIT_MILLIS);
        assertTrue(wrap._initSucc);

        // The channel's own login arrives before the game asked for one: it goes to script.
        com.quicksdk.QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo("qk_carol", "carol", "t3"));
        // The cancel is forwarded as well, so the list holds the same event twice.
        com.quicksdk.QuickSDK.getInstance().loginNotifier.onCancel();
        assertEquals(Arrays.asList("sdkLoginCb", "sdkLoginCb"), scriptEvents);
    }

    @Test
    public void failedChannelInitReachesWrap() {
        // With QUICK_PRODUCTKEY removed from the package meta-data before launch, the channel init
        // fails, and the test looks for an "init fail" log under the tag GaoreSdkWrap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.gr.sdk.demo").applicationInfo.metaData.remove("QUICK_PRODUCTKEY");
        start();
        assertTrue(ShadowLog.getLogsForTag("GaoreSdkWrap").stream().anyMatch(log -> log.msg.equals("init fail")));
    }

    @Test
    public void loginAnswersEveryEndOfTheChannelDialog() {
        launch();
        // Before init finishes, login answers code 4 at once and opens no dialog.
        login();
        assertEquals(4, last(LoginResp.class).code);
        assertNull(dialog());

        idle(Sdk.INIT_MILLIS);
        login();
        // After init, the negative button answers code 1.
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, last(LoginResp.class).code);

        login();
        AlertDialog empty = dialog();
        // An empty account also answers code 1, and the wrap then shows a fresh dialog rather than
        // the one just closed.
        typeAndOk("");
        assertEquals(1, last(LoginResp.class).code);
        assertNotSame(empty, dialog());
        assertTrue(dialog().isShowing());

        // A name answers code 0 with userId "qk_" plus the account (alice gives qk_alice), a token
        // and appGameId "1001".
        typeAndOk("alice");
        LoginResp resp = last(LoginResp.class);
        assertEquals(0, resp.code);
        assertEquals("qk_alice", resp.userId);
        assertNotNull(resp.token);
        assertEquals("1001", resp.appGameId);

        AlertDialog done = dialog();
        // A login after a successful one still asks again, with a new dialog that is showing.
        login();
        assertNotSame(done, dialog());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void logoutAnswersZero() {
        start();
        login();
        typeAndOk("alice");
        wrap.logout(answers::add);
        // After a login, logout answers code 0.
        assertEquals(0, last(LogoutResp.class).code);
    }

    @Test
    public void switchAccountTellsScriptAndNextLoginSkipsDialog() {
        start();
        login();
        typeAndOk("alice");
        // A channel account switch sends sdkLogoutCb to the script and keeps the new user.
        com.quicksdk.QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("qk_bob", "bob", "t2"));
        assertEquals(Arrays.asList("sdkLogoutCb"), scriptEvents);

        AlertDialog before = dialog();
        // The next login finds that user and answers at once: the latest dialog is the same one,
        // code 0, userId qk_bob.
        login();
        assertSame(before, dialog());
        assertEquals(0, last(LoginResp.class).code);
        assertEquals("qk_bob", last(LoginResp.class).userId);

        wrap.logout(answers::add);
        assertEquals(0, last(LogoutResp.class).code);
        // Logout clears the kept user, so this login shows a dialog again.
        login();
        assertNotSame(before, dialog());
    }

    @Test
    public void roleReportReachesChannelMapped() throws Exception {
        start();
        // eventType "1" marks a create-role report; level "0" reaches the channel as "" and an
        // empty partyName as "default". roleCreateTime 1700000000123 arrives as "1700000000", its
        // last three digits dropped, and diamond becomes gameBalance.
        wrap.reportRoleInfo(role("1", "0", ""));
        User user = User.getInstance();
        GameRoleInfo info = user.roleInfo;
        assertTrue(user.createRole);
        assertEquals("", info.gameUserLevel);
        assertEquals("default", info.partyName);
        assertEquals("1700000000", info.roleCreateTime);
        assertEquals("7", info.serverID);
        assertEquals("Hero", info.gameRoleName);
        assertEquals("880", info.gameBalance);
        assertEquals("3", info.vipLevel);

        // eventType "2" is not a create report; level 12 and a named guild pass through as given.
        wrap.reportRoleInfo(role("2", "12", "Wolves"));
        assertFalse(user.createRole);
        assertEquals("12", user.roleInfo.gameUserLevel);
        assertEquals("Wolves", user.roleInfo.partyName);
    }

    @Test
    public void payNeedsRoleReportThenAnswersAsBillingDoes() throws Exception {
        start();
        login();
        typeAndOk("alice");
        PayReq req = payReq();
        int before = answers.size();
        // Paying before any role report shows a toast and gives the listener no answer.
        wrap.pay(req, answers::add);
        assertEquals("缺少事件上报，角色信息为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, answers.size());

        wrap.reportRoleInfo(role("2", "12", "Wolves"));
        // After a report, the order reaches Payment with a cpOrderID beginning "GR", count 1,
        // nPrice "6" as 6.0 and extraInfo as extrasParams. gameBalance, partyName and
        // roleCreateTime exist only in the report, so the role fields come from it and not from
        // the PayReq.
        wrap.pay(req, answers::add);
        // Code 1 while Payment.paid is false.
        assertEquals(1, last(PayResp.class).code);
        Payment payment = Payment.getInstance();
        assertTrue(payment.orderInfo.cpOrderID.startsWith("GR"));
        assertEquals("gem60", payment.orderInfo.goodsID);
        assertEquals("60 gems", payment.orderInfo.goodsName);
        assertEquals(1, payment.orderInfo.count);
        assertEquals(6.0, payment.orderInfo.amount, 0);
        assertEquals("x1", payment.orderInfo.extrasParams);
        assertEquals("880", payment.roleInfo.gameBalance);
        assertEquals("Wolves", payment.roleInfo.partyName);
        assertEquals("1700000000", payment.roleInfo.roleCreateTime);

        // With paid set, the same request answers code 0.
        payment.paid = true;
        wrap.pay(req, answers::add);
        assertEquals(0, last(PayResp.class).code);

        before = answers.size();
        // A cancel from the channel's pay notifier for that order id adds exactly one more answer,
        // code 1.
        com.quicksdk.QuickSDK.getInstance().payNotifier.onCancel(payment.orderInfo.cpOrderID);
        assertEquals(before + 1, answers.size());
        assertEquals(1, last(PayResp.class).code);
    }

    @Test
    public void accountViewOpensAccountCentre() {
        start();
        login();
        typeAndOk("alice");
        // A null listener is passed; the test checks only the dialog, whose message names the
        // logged-in userId.
        wrap.accountView(new AccountViewParams(), null);
        assertTrue(dialog().isShowing());
        assertEquals("账号中心", shadowOf(dialog()).getTitle());
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("qk_alice"));
    }

    @Test
    public void backShowsExitDialogAndCancelKeepsGame() {
        start();
        // The back press goes through SDKWrapper to the wrap, which shows an exit confirmation.
        game.get().onBackPressed();
        AlertDialog exit = dialog();
        assertEquals("退出", shadowOf(exit).getTitle());
        assertEquals("是否退出游戏?", shadowOf(exit).getMessage());
        // The negative button closes it and leaves AppActivity running.
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(game.get().isFinishing());
    }

    @Test
    public void lifecycleReachesChannelSdk() {
        start();
        // Clearing the logs drops the entries from init, so only the calls below are counted under
        // the tag Sdk.
        ShadowLog.clear();
        // Restarting brings onRestart, onStart and onResume, and newIntent on the resumed activity
        // adds only onNewIntent to the expected list.
        game.pause().stop().restart().resume().newIntent(new Intent());
        Intent request = new Intent(Intent.ACTION_PICK);
        game.get().startActivityForResult(request, 1);
        // receiveResult matches the pending request by its intent and delivers onActivityResult
        // through AppActivity to the wrap.
        shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK, new Intent());
        game.pause().stop().destroy();
        List<String> calls = new ArrayList<>();
        ShadowLog.getLogsForTag("Sdk").forEach(log -> calls.add(log.msg));
        // The order must match exactly; a call forwarded twice or out of order fails.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onPause", "onStop", "onDestroy"), calls);
    }
}
