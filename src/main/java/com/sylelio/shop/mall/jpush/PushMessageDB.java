/*
 * Keeps one LiteOrm database handle for stored PushMessage rows, plus a static list of
 * PushMessageObserver listeners. init must run before queryPushMessages, because mDB starts out
 * null.
 */
package com.sylelio.shop.mall.jpush;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.alnelin.common.consts.Const;
import com.sylelio.shop.mall.beans.PushMessage;

import java.util.ArrayList;
import java.util.List;

public class PushMessageDB {

    private static final PushMessageDB INSTANCE = new PushMessageDB();
    private LiteOrm mDB;
    private PushMessageDB() {
    }

    public static PushMessageDB getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the first init opens the database; later calls keep that handle, even when they
        // pass another context.
        if (mDB == null) {
            mDB = LiteOrm.newSingleInstance(context, Const.DB_NAME);
        }
    }

    public List<PushMessage> queryPushMessages(){
        return mDB.query(PushMessage.class);
    }


    /**
     * 注册消息开关监听
     */
    public boolean registerPushMessageObserver(PushMessageObserver observer) {
        return observers.add(observer);
    }

    /**
     * 注销 消息开关 监听
     */
    public boolean unregisterPushMessageObserver(PushMessageObserver observer) {
        return observers.remove(observer);
    }

    /**
     * Static, so it is shared by every caller; add accepts the same observer more than once.
     */
    private static final List<PushMessageObserver> observers = new ArrayList<>();
}
