/*
 * Performs login and logout against the user endpoints and the local user table for the
 * SimpleLander framework. login runs synchronously: it picks the third-party or phone-password
 * request, then on success stores the returned token in the user and TokenManager, stamps the
 * login time and refreshes user details through UserRequest. LOGIN_WHAT holds the request id of
 * the login in progress so cancelLogin can stop it, with Integer.MAX_VALUE meaning none. Database
 * reads lock on SimpleLander.class.
 */
package com.sylelio.shop.mall.request;

import android.support.annotation.NonNull;

import com.langruisi.jpush.PushManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.alnelin.common.beans.LocationWrapper;
import com.alnelin.common.managements.location.LocationManager2;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.TokenManager;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Md5Utils;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.alnelin.loginandresgiter.login.SimpleLander;
import com.sylelio.shop.mall.beans.ThirdPartUser;
import com.sylelio.shop.mall.beans.UserInfo;
import com.sylelio.shop.mall.consts.CodeTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Lander extends SimpleLander {

    /**
     * Built with a null Handler; here it is used only for the synchronous updateUserInfoSync call.
     */
    private final UserRequest mUserRequest = new UserRequest(null);
    public static final Random random = new Random();
    /**
     * Integer.MAX_VALUE means no login pending; ids come from random.nextInt(Integer.MAX_VALUE),
     * ranging 0 to MAX_VALUE-1, so a real id never equals the sentinel.
     */
    private int LOGIN_WHAT = Integer.MAX_VALUE;

    private Response loginWithThirdPart(ThirdPartUser user,LocationWrapper wrapper){
        Map<Object,Object> maps = new HashMap<>();

        maps.put("nickname",user.getNickname());
        maps.put("headimg",user.getHeadaddress());
        maps.put("sex",user.getSex() );
        maps.put("type",user.getType() );
        maps.put("account",user.getOpenId() );
        maps.put("lng",wrapper.getLatitude()); //维度位置
        maps.put("lat",wrapper.getLongitude()); //经度位置
        // 在这里注意的是 lat与lng与原有的不一致，这个的“lng”传的是纬度,"lat"传的经度
        maps.put("jpushtag", PushManager.getInstance().getRegistrationIdSync(5*1000));
        // The map goes out as a JSONObject under "json" directly, so no token is added, unlike
        // wrapParameterToJSON; a new random id is stored in LOGIN_WHAT before the request so
        // cancelLogin can target it.
        return processSync("/usercontroller/threelogin.do",LOGIN_WHAT = random.nextInt(Integer.MAX_VALUE),"json",new JSONObject(maps));

    }

    private Response loginWithLocal(UserInfo user, LocationWrapper wrapper) {
        // The password is MD5-hashed before sending, lng and lat are filled the same way as in the
        // third-party call, and wrapParameterToJSON adds the current token.
        JSONObject obj = BaseRequest.wrapParameterToJSON("phone", user.getPhone(), "password", Md5Utils.getMD5Str(user.getPassword()), "lng"
                , wrapper.getLatitude(), "lat", wrapper.getLongitude(), "jpushtag", PushManager.getInstance().getRegistrationIdSync(5 * 1000));
        return processSync("/usercontroller/userlogin.do", LOGIN_WHAT = random.nextInt(Integer.MAX_VALUE), "json", obj);

    }

    @Override
    public int login(@NonNull IUser user) {
        int errorCode;
        if (user instanceof UserInfo) {
            // Cancels a still-pending earlier login before starting a new one.
            if (LOGIN_WHAT != Integer.MAX_VALUE) {
                cancelLogin();
            }
            UserInfo userInfo = (UserInfo) user;
            LocationWrapper wrapper = LocationManager2.getInstance().getCurrentLocation();
            if (wrapper == null) {
                wrapper = new LocationWrapper();
            }

            Response result;
            // Only reached for UserInfo instances, so a ThirdPartUser takes this path only when it
            // is also a UserInfo.
            if (user instanceof ThirdPartUser){
                result = loginWithThirdPart((ThirdPartUser) userInfo,wrapper);
            }else {
                result = loginWithLocal(userInfo, wrapper);
            }

            if (result.isSuccessful) {
                // result.obj is turned into a string and parsed to read data.token.
                JSONObject jsonObject = new JSONObject(String.valueOf(result.obj));
                JSONObject tempJSON = jsonObject.getJSONObject("data");

                String token = tempJSON.getString("token");
                userInfo.setToken(token);
                // Stored globally so later requests built through wrapToken carry it instead of
                // the guest token.
                TokenManager.getInstance().setTokenValue(token);
                userInfo.setLastLoginTime(System.currentTimeMillis());
                if (result.isSuccessful) {
                    ALog.i("BaseRequest", "User info => " + result);
                    mUserRequest.updateUserInfoSync(user);
                    return 0;
                }
            }
            // A failed request returns the response's error code as-is.
            errorCode = result.errorCode;
        } else {
            // Any user that is not a UserInfo is rejected with the table's unknown error code.
            errorCode = CodeTable.getInstance().getUnknownErrorCode();
        }
        return errorCode;
    }

    @Override
    public int logout(@NonNull IUser user) {
        // When not signed in, this goes straight to super.logout; a signed-in user of another type
        // returns -1001 without calling super.logout.
        if(UserManager.getInstance().isSigned()){
            if(!(UserManager.getInstance().getCurrentUser() instanceof UserInfo)){
                return -1001;
            }else{
                // State 0 is written to the stored row before the base logout runs.
                user.setState(0);
                updateOrInsertUser(user);
            }

        }

        return super.logout(user);
    }

    @NonNull
    @Override
    public List<IUser> getAllUserFromDatabases() {
        synchronized (SimpleLander.class) {
            ArrayList query = getOrm().query(UserInfo.class);
            return query;
        }
    }

    /*
     * 数据库之中存储的用户可能有多个,但是最后一个登陆的只需要有一个
     *
     * */
    @Override
    public IUser getLastUser() {
        synchronized (SimpleLander.class) {
            // Sorted by _last_login_time descending, the field login stamps, so index 0 is the
            // most recently logged-in user; null when none are stored.
            ArrayList<UserInfo> query = getOrm().query(QueryBuilder.create(UserInfo.class).appendOrderDescBy("_last_login_time"));
            IUser user = null;
            if (query != null && !query.isEmpty()) {
                user = query.get(0);
            }
            return user;
        }
    }


    /*
     * 注意哟,只能取消本次的登录
     * */
    @Override
    public void cancelLogin() {
        // Only the id from the latest login can be cancelled, since each login overwrites
        // LOGIN_WHAT.
        if (LOGIN_WHAT != Integer.MAX_VALUE) {
            cancelTask(LOGIN_WHAT);
            LOGIN_WHAT = Integer.MAX_VALUE;
        }

    }
}
