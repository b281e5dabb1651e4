/*
 * Sends account requests made before login, registration and password reset, through
 * processWithJSON; both callbacks only log successful responses and set no result object.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;

public class LoginRequest extends BaseRequest {

	public LoginRequest(Handler handler) {
		super(handler);
	}

	/**
	 * 给定好用户名,密码及验证码进行注册动作,邀请码为空时传null
	 */
	public void RegisterNewUser(String phone, String password, String phonecode, String invitecode, int what) {
		// The password is sent as given, unlike the MD5 hash Lander uses for login; a null
		// invitecode goes into the map as a null value.
		processWithJSON(new ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject j) throws Exception {
				if (res.isSuccessful) {
					ALog.e("BaseRequest", "注册成功--------------->" + j);
				}
			}
		}, "/usercontroller/registeruser.do", what, "phone", phone,
				"password", password, "phonecode",phonecode, "invitecode", invitecode);
	}

	/**
	 * 在未登录情况下的忘记密码后更改密码操作
	 */
	public void ForgotPassword(String phone, String password, String phonecode, int what){
		// The new password goes under key "newpwd"; when no one is signed in, wrapToken adds the
		// guest token.
		processWithJSON(new ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject j) throws Exception {
				if(res.isSuccessful){
					ALog.e("BaseRequest", "忘记登录密码------------>"+j);
				}
			}
		}, "/usercontroller/forgetpwd.do", what, "newpwd", password,"phone",phone,"phonecode",phonecode);
	}

}
