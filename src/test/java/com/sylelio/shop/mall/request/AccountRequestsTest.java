package com.sylelio.shop.mall.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnelin.common.managements.user.TokenManager;
import com.alnelin.common.requests.BaseRequests;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.beans.UserDetailsInfo;
import com.sylelio.shop.mall.beans.VerifyCodeBean;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.consts.URLConst;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registration, login and the user's data through the app's request classes and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountRequestsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void registerThenLoginOpensTheUsersInfo() throws Exception {
        LoginRequest login = new LoginRequest(rule.handler);
        login.sendVerifyCode("13900000002", BaseRequests.VerifyCodeType.register, 1);
        assertTrue(rule.await(1).isSuccessful);
        String code = rule.server.sentCode("13900000002");

        login.JugdeVerifyCode("13900000002", BaseRequests.VerifyCodeType.register, code, 2);
        Response verified = rule.await(2);
        assertTrue(verified.isSuccessful);
        login.RegisterNewUser("13900000002", Md5Utils.getMD5Str("secret1"),
                ((VerifyCodeBean) verified.obj).getPhonecode(), null, 3);
        assertTrue(rule.await(3).isSuccessful);

        Response signed = login.processSyncWithJSON("/usercontroller/userlogin.do", 4,
                "phone", "13900000002", "password", Md5Utils.getMD5Str("secret1"));
        assertTrue(signed.isSuccessful);
        TokenManager.getInstance().setTokenValue(((JSONObject) signed.obj).getJSONObject("data").getString("token"));

        Response info = new UserRequest(rule.handler).getUserInfoSync(null, 5);
        assertTrue(info.isSuccessful);
        UserDetailsInfo details = ((JSONObject) info.obj).getJSONObject("data").createObject(UserDetailsInfo.class);
        assertEquals("13900000002", details.getPhone());
        assertTrue(details.isNew());
    }

    @Test
    public void wrongCodeWrongPasswordAndUnknownPhoneReachTheHandlerAsFailures() throws Exception {
        LoginRequest login = new LoginRequest(rule.handler);
        login.sendVerifyCode("13900000003", BaseRequests.VerifyCodeType.register, 1);
        rule.await(1);
        login.RegisterNewUser("13900000003", Md5Utils.getMD5Str("x"), "not-the-code", null, 2);
        Response wrongCode = rule.await(2);
        assertFalse(wrongCode.isSuccessful);
        assertEquals("验证码错误", CodeTable.getInstance().getCodeDescription(wrongCode));

        Response wrongPassword = login.processSyncWithJSON("/usercontroller/userlogin.do", 3,
                "phone", "13800000001", "password", Md5Utils.getMD5Str("wrong"));
        assertEquals(CodeTable.USER_OR_PASSWORD_INCORRECT, wrongPassword.errorCode);

        Response unknown = login.processSyncWithJSON("/usercontroller/userlogin.do", 4,
                "phone", "13911111111", "password", Md5Utils.getMD5Str("x"));
        assertEquals(CodeTable.USER_OR_PASSWORD_INCORRECT, unknown.errorCode);
    }

    @Test
    public void actionWithoutTokenAnswersNotSignedIn() throws Exception {
        TokenManager.getInstance().setTokenValue(null);
        new UserRequest(rule.handler).getUserInfo(7);
        Response res = rule.await(7);
        assertFalse(res.isSuccessful);
        assertEquals(CodeTable.getInstance().getNotLoginCode(), res.errorCode);
    }

    @Test
    public void concatActionPutsOneSlashBetweenBaseAndAction() {
        URLConst urls = new URLConst();
        String base = urls.getBaseURL();
        assertEquals(base + "/usercontroller/signin.action", urls.concatAction("usercontroller/signin.action"));
        assertEquals(base + "/a.do", urls.concatAction("/a.do"));
        assertEquals(base + "/", urls.concatAction(""));
    }
}
