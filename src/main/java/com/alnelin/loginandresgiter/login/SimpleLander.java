/*
 * Persists users through a cascade LiteOrm instance opened on the shared database name when the
 * object is built. updateOrInsertUser writes through that instance, and getOrm hands the same
 * instance to callers that need other queries.
 */
package com.alnelin.loginandresgiter.login;

import android.support.annotation.NonNull;

import com.litesuits.orm.LiteOrm;
import com.alnelin.common.consts.Const;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.IUserLander;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.ALog;

import java.util.ArrayList;
import java.util.List;

public class SimpleLander extends HandlerRequestImpl implements IUserLander {

    private final LiteOrm mLiteOrm;

    public SimpleLander() {
        // mContext is inherited from HandlerRequestImpl, and the database is opened once per
        // instance here.
        mLiteOrm = LiteOrm.newCascadeInstance(mContext, Const.DB_NAME);
    }

    @Override
    public int login(@NonNull IUser user) {
        return 0;

    }

    @Override
    public int logout(@NonNull IUser user) {
        return 0;
    }

    @Override
    public void cancelLogin() {
    }

    @Override
    public void cancelLogout() {
    }

    @NonNull
    @Override
    public List<IUser> getAllUserFromDatabases() {
        return new ArrayList<>();
    }

    @Override
    public IUser getLastUser() {
        return null;
    }

    /**
     * 更新或者插入一个用户
     *
     * @param user 用户信息
     */
    @Override
    public void updateOrInsertUser(IUser user) {
        try {
            // LiteOrm save inserts the entity when it is new and updates it when it already
            // exists.
            mLiteOrm.save(user);
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller gets no signal that the
            // write did not happen.
            ALog.e("BaseRequest", e);
        }
    }


    public LiteOrm getOrm() {
        return mLiteOrm;
    }
}
