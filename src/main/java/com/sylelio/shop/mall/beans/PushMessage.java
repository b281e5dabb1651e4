/*
 * Stores a push message as a row of the SQLite table tab_push_msgs through LiteOrm annotations. It
 * also implements Parcelable, so the same object can be passed in a Parcel. Each field maps to a
 * column named by the constants at the top. id is the auto-increment primary key and has no getter
 * or setter. The Parcel writes and reads thirteen fields in one fixed order, and the two sides
 * must match.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 推送消息实体类(sqlite)
 */
@Table("tab_push_msgs")
public class PushMessage implements Parcelable {

    /**
     * These column names are public, so code outside the class can refer to the same columns, for
     * example _uid or _state, when building queries.
     */
    public static final String COLUMN_TYPE_ID = "_type_id";

    public static final String COLUMN_STATE = "_state";

    public static final String COLUMN_UID = "_uid";

    public static final String COLUMN_NO_READ_NUM = "_no_read_col";

    public static final String COLUMN_MESSAGE_TEXT = "_text";

    public static final String COLUMN_MESSAGE_TYPE = "_message_type";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_TARGET_ROLE_TYPE = "_target_role_type";

    private static final String COLUMN_AMOUNT = "_amount";

    private static final String COLUMN_ORDER_ID = "_order_id";

    private static final String COLUMN_DOCTOR_UID = "_doctor_uid";

    private static final String COLUMN_PHONE = "_phone";

    private static final String COLUMN_PRE_ANALYSEID = "_analyseid";
    @Column(COLUMN_UID)
    private String uid; /*用户登录Id*/

    @Column(COLUMN_TYPE_ID)
    private String typeid; /*消息id*/

    @Column(COLUMN_MESSAGE_TEXT)
    private String text;   /*消息内容*/

    @Column(COLUMN_STATE)
    private String state;  /*状态*/

    @Column(COLUMN_MESSAGE_TYPE)
    private int messageType;  /*消息类型*/

    @Column(COLUMN_NO_READ_NUM)
    private int noReadNum;  /*未读消息数量*/

    /**
     * money is a float both in its column and in the Parcel, so a value such as 0.1 is held only
     * approximately.
     */
    @Column(COLUMN_AMOUNT)
    private float money;  /*金额*/


    @Column(COLUMN_ORDER_ID)
    private String orderid; /*订单号*/

    @Column(COLUMN_TARGET_ROLE_TYPE)
    private int targetType; /*目标角色类型*/

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * AUTO_INCREMENT lets the database choose the key on insert; until then the field holds the
     * int default 0.
     */
    @Column(COLUMN_ID)
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    public int getNoReadNum() {
        return noReadNum;
    }

    @Column(COLUMN_DOCTOR_UID)
    private String doctoruid;/*医生id*/

    @Column(COLUMN_PRE_ANALYSEID)
    private String preanalyseid;/*问诊id*/

    @Column(COLUMN_PHONE)
    private String phone; /*手机*/


    /**
     * Leaves every field at its default: Strings null, numbers zero and id 0.
     */
    public PushMessage() {

    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public float getMoney() {
        return money;
    }


    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getDoctoruid() {
        return doctoruid;
    }

    public void setDoctoruid(String doctoruid) {
        this.doctoruid = doctoruid;
    }

    public String getPreanalyseid() {
        return preanalyseid;
    }

    public void setPreanalyseid(String preanalyseid) {
        this.preanalyseid = preanalyseid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first, so a message passed through a Parcel keeps its row key. phone is
        // written before doctoruid even though it is declared after it, and the constructor reads
        // in that same order.
        dest.writeInt(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.typeid);
        dest.writeString(this.text);
        dest.writeString(this.state);
        dest.writeInt(this.messageType);
        dest.writeInt(this.noReadNum);
        dest.writeFloat(this.money);
        dest.writeString(this.orderid);
        dest.writeInt(this.targetType);
        dest.writeString(this.phone);
        dest.writeString(this.doctoruid);
        dest.writeString(this.preanalyseid);
    }

    /**
     * Must mirror writeToParcel field by field. Swapping two String reads would silently exchange
     * their values, and putting an int read where a String was written shifts every later read.
     */
    protected PushMessage(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readString();
        this.typeid = in.readString();
        this.text = in.readString();
        this.state = in.readString();
        this.messageType = in.readInt();
        this.noReadNum = in.readInt();
        this.money = in.readFloat();
        this.orderid = in.readString();
        this.targetType = in.readInt();
        this.phone = in.readString();
        this.doctoruid = in.readString();
        this.preanalyseid = in.readString();
    }

    public static final Parcelable.Creator<PushMessage> CREATOR = new Parcelable.Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
