/*
 * Wraps the shop's user, wallet, bank card, sign-in and invite endpoints as calls on the inherited
 * request helpers. Most methods pass an endpoint path, the caller's message code what, and
 * alternating parameter name/value pairs to processWithJSON, with a callback that turns the
 * reply's "data" into a bean stored in res.obj. The two Sync getters hand back the raw Response,
 * and updateUserInfo and updateUserInfoSync join the profile and balance replies to copy fields
 * onto the current user kept by UserManager. sign reuses updateUserInfoSync so the local user
 * reflects the sign-in, and the paged list calls attach the requested page to the response.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.requests.HandlerRequest;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.beans.InviteStatistics;
import com.sylelio.shop.mall.beans.LevelBean;
import com.sylelio.shop.mall.beans.PocketDetails;
import com.sylelio.shop.mall.beans.PocketInfo;
import com.sylelio.shop.mall.beans.PrepareBuyStarPointResult;
import com.sylelio.shop.mall.beans.ShowBankCardBean;
import com.sylelio.shop.mall.beans.SignBean;
import com.sylelio.shop.mall.beans.UserBalance;
import com.sylelio.shop.mall.beans.UserDetailsInfo;
import com.sylelio.shop.mall.beans.UserInfo;
import com.sylelio.shop.mall.consts.CodeTable;

import okhttp3.OkHttpClient;

/**
 * 用户请求
 * 
 */
public class UserRequest extends BaseRequest {

	/**
	 * The handler goes to the base request; updateUserInfo later posts its result message to it as
	 * mHandler.
	 */
	public UserRequest(Handler handler) {
		super(handler);
	}

	/**
	 * 获取用户基本信息
	 * 
	 * @param uid
	 *            别人的uid
	 * @param what
	 * @return
	 */
	public Response getUserInfoSync(String uid, final int what) {
		// A null or empty uid asks for the caller's own profile with no otheruid parameter; uid
		// "123" sends otheruid=123 instead.
		if (TextUtils.isEmpty(uid))
			return processSyncWithJSON("/usercontroller/userinfo.action", what);
		else
			return processSyncWithJSON("/usercontroller/userinfo.action", what,
					"otheruid", uid);

	}

	/**
	 * 获取用户积分余额信息
	 * 
	 * @param what
	 * @return
	 */
	public Response getUserBalanceInfoSync(final int what) {
		// Returns the raw Response; callers here cast res.obj to JSONObject and read its "data"
		// node as a UserBalance.
		return processSyncWithJSON("/usercontroller/getuseraccount.action",
				what);
	}

	/**
	 * 获取用户基本信息
	 * 
	 * @param what
	 */
	public void getUserInfo(final int what) {
		// Same endpoint as getUserInfoSync with no otheruid, so this always fetches the caller's
		// own profile.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {

			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					res.obj = result.getJSONObject("data").createObject(
							UserDetailsInfo.class);
				}
			}
		}, "/usercontroller/userinfo.action", what);
	}

	/**
	 * 修改用户信息<br/>
	 * 
	 * @param nickName
	 * @param sex
	 * @param headimg
	 *            用户头像
	 * @param what
	 */
	public void modifyUserData(final String nickName, final int sex,
			final String headimg, final int what) {
		// A null headimg is sent as an empty string so the parameter is always present; nickName
		// and sex are passed as given.
		processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),
				"/usercontroller/updateuserinfo.action", what, "headimg",
				headimg == null ? "" : headimg, "nickname", nickName, "sex",
				sex);
	}

	/**
	 * Runs on threadPool because it makes two request calls in a row and then edits the shared
	 * current user.
	 */
	public void updateUserInfo(final int what) {
		ALog.d("BaseRequest", "updateUserInfo");
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				// Profile is fetched before balance; both must succeed before any user field is
				// changed.
				Response resp = getUserInfoSync(null, what);
				Response balanceResp = getUserBalanceInfoSync(what);
				try {
					// If either reply failed, nothing is updated or announced, but the finally
					// block still sends the message.
					if (resp.isSuccessful && balanceResp.isSuccessful) {
						UserDetailsInfo udi = ((JSONObject) resp.obj)
								.getJSONObject("data")
								.createObject(UserDetailsInfo.class);
						UserBalance ub = ((JSONObject) balanceResp.obj)
								.getJSONObject("data")
								.createObject(UserBalance.class);
						// The current user is read after both replies arrive, so the copy targets
						// whoever is logged in at that moment.
						final IUser user = UserManager.getInstance()
								.getCurrentUser();
						// Users that are not SimpleUser are left unchanged, yet notifyUserChanged
						// is still posted for them below.
						if (user instanceof SimpleUser) {
							SimpleUser simpleUser = (SimpleUser) user;
							simpleUser.setHeadaddress(udi.getHeadimg());
							simpleUser.setAge(udi.getAge());
							simpleUser.setBirthday(udi.getBirthday());
							simpleUser.setNickname(udi.getNickname());
							simpleUser.setIsauth(udi.getIsauth());
							simpleUser.setIspaypwd(udi.ispaypwd());
							simpleUser.setIsphone(udi.isphone());
							// Sex comes back as text: "1" becomes 1, while non-numeric text
							// throws, jumps to the catch, and skips the notify step.
							simpleUser.setSex(Integer.parseInt(udi.getSex()));

							// The phone is parsed as a long only when the server says a phone is
							// bound; otherwise the stored phone is kept.
							if (udi.isphone()) {
								simpleUser.setPhone(Long.parseLong(udi.getPhone()));
							}

							simpleUser.setSparemoney(ub.getSparemoney());
							simpleUser.setIntegral(ub.getIntegral());
							simpleUser.setIntegralScale(ub.getScale());
							simpleUser.setNew(udi.isNew());

							// UserInfo adds sign-in fields (day, issign, seriesstr) on top of the
							// SimpleUser ones.
							if (user instanceof UserInfo) {
								UserInfo userInfo = (UserInfo) user;
								userInfo.setDay(udi.getDay());
								userInfo.setIssign(udi.issign());
								userInfo.setSeriesstr(udi.getSeriesstr());
							}

						}

						
						// Listeners are told on the main handler's thread, after all fields are
						// set on this worker thread.
						HandlerRequest.getMainHandler().post(new Runnable() {
							
							@Override
							public void run() {
								UserManager.getInstance().notifyUserChanged(user);
								
							}
						});
					}
				} catch (Exception e) {
					ALog.e("BaseRequest", e);
				} finally {
					// The message carries the profile Response resp, not the balance one, and is
					// sent whether the update worked, failed or threw.
					if(mHandler != null){
						Message.obtain(mHandler,what, resp).sendToTarget();
					}
				}
			}
		});
	}

	/**
	 * Blocking variant for callers already off the main thread; it fills the given user, sends no
	 * message and notifies no one. Returns true only when the profile call succeeds, the user is a
	 * SimpleUser and no step throws.
	 */
	public boolean updateUserInfoSync(final IUser user) {
		ALog.d("BaseRequest", "updateUserInfoSync");
		boolean isSucceed = false;
		try {
			// -1 is passed as what, since no message is produced from these calls.
			Response resp = getUserInfoSync(null, -1);
			if (resp.isSuccessful) {
				JSONObject jo = (JSONObject) resp.obj;
				// Balance is only requested after a successful profile reply.
				Response balanceResp = getUserBalanceInfoSync(-1);
				UserDetailsInfo udi = jo.getJSONObject("data")
						.createObject(UserDetailsInfo.class);
				UserBalance ub = ((JSONObject) balanceResp.obj).getJSONObject(
						"data").createObject(UserBalance.class);
				// Unlike updateUserInfo, this copies invite nickname and invite code but never the
				// phone.
				if (user instanceof SimpleUser) {
					SimpleUser simpleUser = (SimpleUser) user;
					simpleUser.setHeadaddress(udi.getHeadimg());
					simpleUser.setAge(udi.getAge());
					simpleUser.setBirthday(udi.getBirthday());
					simpleUser.setNickname(udi.getNickname());
					simpleUser.setIsauth(udi.getIsauth());
					simpleUser.setIspaypwd(udi.ispaypwd());
					simpleUser.setIsphone(udi.isphone());
					simpleUser.setSex(Integer.parseInt(udi.getSex()));
					simpleUser.setInvitenickname(udi.getInvitenickname());
					simpleUser.setInviteCode(udi.getInvitation());

					simpleUser.setSparemoney(ub.getSparemoney());
					simpleUser.setIntegral(ub.getIntegral());
					simpleUser.setIntegralScale(ub.getScale());
					simpleUser.setNew(udi.isNew());

					if (user instanceof UserInfo) {
						UserInfo userInfo = (UserInfo) user;
						userInfo.setDay(udi.getDay());
						userInfo.setIssign(udi.issign());
						userInfo.setSeriesstr(udi.getSeriesstr());
					}
					// Reached only after every field is copied, so a parse or cast error earlier
					// leaves false.
					isSucceed = true;
				}
			}
		} catch (Exception e) {
			ALog.e("BaseRequest", e);
		}
		// Any exception above is logged and turns into false rather than reaching the caller.
		return isSucceed;
	}

	/**
	 * 修改登录密码
	 * 
	 * @param old_ps
	 *            原密码
	 * @param new_ps
	 *            新密码
	 * @param what
	 */
	public void modifyLoginPassword(String old_ps, String new_ps,
			final int what) {
		// Sends the old password and the new one; the empty result handler leaves res.obj
		// untouched.
		processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),
				"/usercontroller/updatepwd.action", what, "password", old_ps,
				"newpwd", new_ps);
	}

	/**
	 * 修改支付密码
	 * 
	 * @param old_ps
	 *            原密码
	 * @param new_ps
	 *            新密码
	 * @param what
	 */
	public void modifyPaymentPassword(String old_ps, String new_ps,
			final int what) {
		// On success the reply is only logged; the caller sees just the success flag.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					ALog.e("BaseRequest", "修改支付密码-------------》" + result);
				}
			}
		}, "/usercontroller/updatepaypwd.action", what, "oldpaypwd", old_ps,
				"newpaypwd", new_ps);
	}

	/***
	 * 首次设置支付密码
	 * 
	 * @param ps
	 * @param phone
	 * @param phoneCode
	 * @param what
	 */
	public void setPaymentPassword(String ps, String phone, String phoneCode,
			final int what) {
		// First-time setup is checked against the phone and its SMS code rather than an old
		// password.
		processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),
				"/usercontroller/setpaypwd.action", what, "paypwd", ps,
				"phone", phone, "phonecode", phoneCode);
	}

	/***
	 * 添加银行卡
	 * 
	 * @param name
	 *            开户名
	 * @param number
	 *            银行卡号
	 * @param bankname
	 *            银行卡类型
	 * @param mobile
	 *            手机号
	 * @param what
	 */
	public void addNewBankCard(String name, String number, String bankname,
			String mobile, final int what) {
		// Sends holder name, card number, bank name and phone; a successful reply is only logged.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					ALog.e("BaseRequest", "添加银行卡-----------------》" + result);
				}
			}
		}, "/bankcontroller/bankbinding.action", what, "name", name, "banknum",
				number, "bankname", bankname, "phone", mobile);

	}

	/***
	 * 获取银行列表
	 * 
	 * @param what
	 */
	public void getBankList(final int what) {
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					// The "data" array becomes a list of ShowBankCardBean in res.obj.
					res.obj = result.getJSONArray("data").createObjects(
							ShowBankCardBean.class);

					ALog.e("BaseRequest", "获取银行列表------------->" + result);

				}
			}
		}, "/bankcontroller/banklistinfo.action", what);
	}

	/**
	 * 签到
	 * 
	 * @param what
	 */
	public void sign(final int what) {
		// A successful sign-in changes points and streak on the server, so the handler refreshes
		// the local user before the caller is told.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					// The refresh runs only for a logged-in user; otherwise the reply is turned
					// into a failure with the not-logged-in code.
					if (UserManager.getInstance().isSigned()) {
						boolean isSucced = updateUserInfoSync(UserManager
								.getInstance().getCurrentUser());
						// If the refresh fails, the sign-in is reported as failed with code -1002
						// even though the server accepted it.
						if (!isSucced) {
							res.isSuccessful = false;
							res.errorCode = -1002;
						}
					} else {
						res.isSuccessful = false;
						res.errorCode = CodeTable.getInstance()
								.getNotLoginCode();
					}
				}
			}
		}, "usercontroller/signin.action", what);
	}

	/***
	 * 获取用户钱包信息
	 * 
	 * @param what
	 */
	public void getPocketInfo(final int what) {
		// Turns the "data" object into a PocketInfo in res.obj.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					res.obj = result.getJSONObject("data").createObject(
							PocketInfo.class);
				}
			}
		}, "/usercontroller/useraccountinfo.action", what);
	}

	/***
	 * 获取邀请列表
	 * 
	 * @param type
	 *            用户类型
	 * @param page
	 *            分页
	 * @param what
	 */
	public void getInviteList(final int type, final int page, final int what) {
		// type and nowpage go out as parameters; the extension hook lets the page ride along on
		// the response.
		processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {

			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {

				if (res.isSuccessful) {
					res.obj = result.getJSONArray("data").createObjects(
							LevelBean.class);
				}
			}

			@Override
			public void onRequestBefore(Response res, OkHttpClient client) {
				// Puts the requested page on the response so the receiver can tell which page the
				// list belongs to.
				res.addtional = page;
			}
		}, "/usercontroller/inviteinfo.action", what, "type", type, "nowpage",
				page);
	}

	/***
	 * 获取邀请统计数据
	 * 
	 * @param what
	 */
	public void getInviteStatistics(final int what) {
		// Parses "data" into InviteStatistics without looking at res.isSuccessful first.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				res.obj = result.getJSONObject("data").createObject(
						InviteStatistics.class);
			}
		}, "/usercontroller/invitecount.action", what);
	}

	/***
	 * 兑换星积分
	 * 
	 * @param number
	 *            星积分 个数
	 * @param what
	 */
	public void exchangeStar(String number, final int what) {
		// The empty handler leaves only the success flag for the caller; number is sent as the
		// statpoint parameter.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
			}
		}, "/indentcontroller/exchange.action", what, "statpoint", number);

	}

	/***
	 * 获取积分记录
	 * 
	 * @param page
	 *            页数
	 * @param year
	 *            年份
	 * @param month
	 *            月份
	 * @param what
	 */
	public void getIntegralLogList(final int page, int year, int month,
			int what) {
		// Paged by page plus a year and month filter; the matching entries come back as a list of
		// PocketDetails.
		processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					res.obj = result.getJSONArray("data").createObjects(
							PocketDetails.class);
				}
			}

			@Override
			public void onRequestBefore(Response res, OkHttpClient client) {
				// As in getInviteList, the page number is attached to the response for the
				// receiver.
				res.addtional = page;
			}
		}, "/usercontroller/getuserintegrallog.action", what, "page", page,
				"year", year, "month", month);
	}

	/***
	 * 购买积分
	 * 
	 * @param buy_Substance
	 *            积分数量
	 * @param what
	 */
	public void prepareBuyStar(String buy_Substance, final int what) {
		// The amount is sent as statpoint, and a successful reply becomes a
		// PrepareBuyStarPointResult in res.obj.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
				if (res.isSuccessful) {
					res.obj = result.getJSONObject("data").createObject(
							PrepareBuyStarPointResult.class);
				}
			}
		}, "/indentcontroller/buystat.action", what, "statpoint", buy_Substance);

	}

	/***
	 * 提现
	 * 
	 * @param withdrawMoney
	 *            提现金额
	 * @param bankCardNumber
	 *            银行卡号
	 * @param paymentPassword
	 *            支付密码
	 * @param what
	 */
	public void withdraw(final String withdrawMoney, final String bankCardNumber, final String paymentPassword,final int what) {
		// Sends amount, card number and payment password; the caller gets only the success flag.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {
			}
		}, "/bankcontroller/withdraw.action", what, "money", withdrawMoney,
				"banknum", bankCardNumber, "paypwd", paymentPassword);
	}

	/***
	 * 获取签到信息
	 * 
	 * @param what
	 */
	public void GetSignInfo(final int what) {
		// Turns the "data" object into a SignBean in res.obj and logs the raw reply.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {

			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {

				if (res.isSuccessful) {
					res.obj = result.getJSONObject("data").createObject(
							SignBean.class);
					ALog.e("BaseRequest", "签到信息------------------->" + result);
				}
			}

		}, "/usercontroller/integralinfo.action", what);

	}

	/***
	 * 绑定手机号码
	 * 
	 * @param number
	 *            手机号码
	 * @param code
	 *            验证码
	 * @param what
	 */
	public void bindPhone(final String number, final String code,
			final int what) {
		// Binds the phone using its SMS code; nothing is read from the reply.
		processWithJSON(new HandlerRequestImpl.ProcessResult() {

			@Override
			public void onResult(Response res, JSONObject result)
					throws Exception {

			}
		}, "/usercontroller/threebindingphone.action", what, "phone", number,
				"phonecode", code);

	}

}
