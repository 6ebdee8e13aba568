/*
 * Runs one pass through start, a login as player1, a create-role report, a pay and a logout,
 * printing each answer instead of asserting. The reads at indices 0, 1 and 2 need login, pay and
 * logout each to give exactly one answer in that order; reportRoleInfo gives none.
 */
package com.cocos.service.wraps;

import com.cocos.service.sdkCommon.login.LoginResp;
import com.cocos.service.sdkCommon.logout.LogoutResp;
import com.cocos.service.sdkCommon.pay.PayResp;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the app run once as Android runs it, and the game script's part played
 * with sample input, each answer printed. The normal test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppRun {

    @Test
    public void playOnce() throws Exception {
        start();
        System.out.println("started: " + RuntimeEnvironment.getApplication().getClass().getName()
                + " -> " + game.get().getClass().getName() + ", SDK inited: " + wrap._initSucc);

        login();
        typeAndOk("player1");
        // typeAndOk must have produced the login answer, or get(0) throws.
        LoginResp login = (LoginResp) answers.get(0);
        System.out.println("login:   code=" + login.code + " msg=" + login.msg + " userId=" + login.userId
                + " token=" + login.token + " appGameId=" + login.appGameId);

        // eventType "1" makes this a create-role report, which the print shows through createRole.
        wrap.reportRoleInfo(role("1", "12", "Wolves"));
        GameRoleInfo role = User.getInstance().roleInfo;
        System.out.println("role:    channel got " + role.gameRoleName + " level " + role.gameUserLevel
                + " guild " + role.partyName + " created " + role.roleCreateTime
                + " (create report: " + User.getInstance().createRole + ")");

        wrap.pay(payReq(), answers::add);
        // Payment.paid is never set here, so, as in payNeedsRoleReportThenAnswersAsBillingDoes,
        // this answer has code 1.
        PayResp pay = (PayResp) answers.get(1);
        System.out.println("pay:     code=" + pay.code + " msg=" + pay.msg
                + " order=" + Payment.getInstance().orderInfo.cpOrderID + " (billing stand-in answers unpaid)");

        wrap.logout(answers::add);
        LogoutResp logout = (LogoutResp) answers.get(2);
        System.out.println("logout:  code=" + logout.code + " msg=" + logout.msg);
    }
}
