/*
 * Builds the JSON request body shared by the app's network calls: varargs are paired into keys and
 * values, the current auth token is added, and the result is sent under the single parameter key
 * "json" through the inherited asynchronous, synchronous or cacheable process methods. Subclasses
 * call processWithJSON with a ProcessResult callback whose onResult turns the response's data
 * field into a bean placed in res.obj. Sending and checking verification codes sit here so every
 * request class inherits them.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;

import com.alnelin.common.managements.user.TokenManager;
import com.alnelin.common.requests.BaseRequests;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.Config;
import com.alnelin.jsonparser.model.JSONKey;
import com.alnelin.jsonparser.model.JSONKeyImpl;
import com.alnelin.jsonparser.model.JSONObject;
import com.alnelin.jsonparser.model.JSONValue;
import com.alnelin.jsonparser.model.JSONValueImpl;
import com.sylelio.shop.mall.beans.VerifyCodeBean;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest extends HandlerRequestImpl {

    /**
     * Every JSON body goes out under this one parameter name rather than as separate form fields.
     */
    public static final String JSON_PARAMETER_KEY = "json";

    public BaseRequest(Handler handler) {
        super(handler);
    }

    /**
     * Serializes the pairs, token included, to a string and hands it to the inherited process
     * under key "json"; the callback then receives the parsed response.
     */
    public void processWithJSON(ProcessResult pr, String actionUrl, int what, Object... objs) {
        process(pr, actionUrl, what, JSON_PARAMETER_KEY, wrapParameterToJSON(objs).toString());
    }

    public void processWithJSON(ProcessResultExtension pr, String actionUrl, int what, Object... objs) {
        process(pr, actionUrl, what, JSON_PARAMETER_KEY, wrapParameterToJSON(objs).toString());
    }

    /**
     * Requests an SMS code with the fixed tag "hq"; JugdeVerifyCode posts to the same endpoint
     * with tag "yz" plus the code. This callback only logs and does not set res.obj.
     */
    public void sendVerifyCode(String phone,BaseRequests.VerifyCodeType type, int what) {
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject j) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "发送验证码------------->" + j);
                }
            }
        }, "/usercontroller/getphonecode.do", what, "phone", phone, "type", type.getValue(), "tag", "hq");
    }

    /**
     * 判断输入的Verifycode是否正确
     * @param phone
     * @param type
     * @param code
     * @param what
     */
	public void JugdeVerifyCode(String phone,BaseRequests.VerifyCodeType type,String code, int what) {
		// Same endpoint as sendVerifyCode, told apart by tag "yz" and the code field; on success
		// the data object becomes a VerifyCodeBean in res.obj.
		processWithJSON(new ProcessResult() {
			@Override
			public void onResult(Response res, JSONObject j) throws Exception {
				if (res.isSuccessful) {
					res.obj = j.getJSONObject("data").createObject(VerifyCodeBean.class);
					ALog.e("BaseRequest", "获取phonecode--------->"+j);
				}
			}
		}, "/usercontroller/getphonecode.do", what, "phone", phone,"type",type.getValue(),"code", code, "tag", "yz");
	}

    /**
     * Pairs each even-indexed key with the value after it, e.g. ("phone","138","type",1) gives
     * {phone:"138", type:1, token:current token}. An odd count throws IllegalArgumentException,
     * keys pass through String.valueOf so a null key becomes "null", and a repeated key keeps its
     * last value. A zero-argument call still passes an empty array and gets the token; only an
     * explicit null array yields an empty object without it.
     */
    public static JSONObject wrapParameterToJSON(Object... objects) {
        Map<String, Object> json = new HashMap<>();
        String key;
        Object obj;
        if (objects != null) {
            if ((objects.length % 2) != 0) {
                throw new IllegalArgumentException("Parameter incorrect !");
            } else {
                for (int i = 0; i < objects.length; i = i + 2) {
                    key = String.valueOf(objects[i]);
                    obj = objects[i + 1];
                    json.put(key, obj);
                }
            }
            // Runs after the loop, so a caller-supplied "token" pair is overwritten by the managed
            // token.
            wrapToken(json);
        }
        return new JSONObject(json);
    }

    /**
     * wrap the token to parameters for auth
     *
     * @param json
     */
    public static void wrapToken(Map<String, Object> json) {
        // With no token held, a fixed guest token is sent so the "token" key is present on every
        // request.
        String token = TokenManager.getInstance().getTokeValue();
        if (token == null) {
            token = "GUEST_TOKEN_PLACEHOLDER";
        }
        json.put("token", token);
    }

    /**
     * Same as wrapToken but for maps already keyed by parser objects, each key and value built
     * with its own default Config.
     */
    public static void wrapJSONToken(Map<JSONKey, JSONValue> keyJSONValueMap) {
        String token = TokenManager.getInstance().getTokeValue();
        JSONKeyImpl jsonKey = new JSONKeyImpl(Config.createDefault(), "token");
        JSONValueImpl jsonValue = new JSONValueImpl(Config.createDefault(), token == null ? "GUEST_TOKEN_PLACEHOLDER" : token);
        keyJSONValueMap.put(jsonKey, jsonValue);
    }

    /**
     * 同步进行网络请求,持有当前线程
     *
     * @param actionUrl
     * @param what
     * @param objects
     * @return
     */
    public Response processSyncWithJSON(String actionUrl, int what, Object... objects) {
        // Returns the Response directly instead of delivering it through a callback; the body is
        // built exactly as in processWithJSON.
        return processSync(actionUrl, what, JSON_PARAMETER_KEY, wrapParameterToJSON(objects).toString());
    }

    public void processWithJsonCanCache(ProcessResultCanCacheExtension processResultExtension, String url, int what, boolean initiativeRefresh, Object... params) {
        // Unlike the other variants, the JSONObject itself rather than its string form is passed
        // to processCanCache, and initiativeRefresh is forwarded unchanged.
        super.processCanCache(processResultExtension, url, what, initiativeRefresh, JSON_PARAMETER_KEY, wrapParameterToJSON(params));
    }

}
