/*
 * Represents one message between two user ids, with its title, content, read flag, type and
 * request time, and makes it Parcelable. Instances are filled through setters or rebuilt from a
 * Parcel, and toString prints every field. The Parcel layout mixes ints, strings and a long, so
 * writeToParcel and the Parcel constructor depend on one shared field order.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable
{
    private int receive_uid;// :1,//接收人
    private String message_content;// :消息内容
    private int request_uid;// :1,//请求人
    private String sm_id;
    private String message_title;
    /**
     * Kept as a plain int, so nothing in this class limits it to the two noted values; any int
     * goes through the Parcel unchanged.
     */
    private int read_sign;// :0,0未读,1已读
    /**
     * Stored as a long and written with writeLong, so values beyond int range are kept whole.
     */
    private long request_date;// :14500897,
    private int message_type;// :1,消息类型(例子:淘宝(0官方消息,1红包提示，2系统消息)
    private String id;// :7C09BE59B9AC4835ABA0457FA0BB0558

    public void setReceive_uid(int receive_uid)
    {
        this.receive_uid = receive_uid;
    }

    public void setMessage_content(String message_content)
    {
        this.message_content = message_content;
    }

    public void setRequest_uid(int request_uid)
    {
        this.request_uid = request_uid;
    }

    public void setSm_id(String sm_id)
    {
        this.sm_id = sm_id;
    }

    public void setMessage_title(String message_title)
    {
        this.message_title = message_title;
    }

    public void setRead_sign(int read_sign)
    {
        this.read_sign = read_sign;
    }

    public void setRequest_date(long request_date)
    {
        this.request_date = request_date;
    }

    public void setMessage_type(int message_type)
    {
        this.message_type = message_type;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public int getReceive_uid()
    {
        return receive_uid;
    }

    public String getMessage_content()
    {
        return message_content;
    }

    public int getRequest_uid()
    {
        return request_uid;
    }

    public String getSm_id()
    {
        return sm_id;
    }

    public String getMessage_title()
    {
        return message_title;
    }

    public int getRead_sign()
    {
        return read_sign;
    }

    public long getRequest_date()
    {
        return request_date;
    }

    public int getMessage_type()
    {
        return message_type;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes and numbers bare, so a null string field shows up
        // as 'null'.
        return "Message{" +
                "receive_uid=" + receive_uid +
                ", message_content='" + message_content + '\'' +
                ", request_uid=" + request_uid +
                ", sm_id='" + sm_id + '\'' +
                ", message_title='" + message_title + '\'' +
                ", read_sign=" + read_sign +
                ", request_date=" + request_date +
                ", message_type=" + message_type +
                ", id='" + id + '\'' +
                '}';
    }



    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order is receive_uid, message_content, request_uid, sm_id, message_title, read_sign,
        // request_date, message_type, id. Because a Parcel stores no field names, each read in
        // Message(Parcel) must use the matching type at the matching step.
        dest.writeInt(this.receive_uid);
        dest.writeString(this.message_content);
        dest.writeInt(this.request_uid);
        dest.writeString(this.sm_id);
        dest.writeString(this.message_title);
        dest.writeInt(this.read_sign);
        dest.writeLong(this.request_date);
        dest.writeInt(this.message_type);
        dest.writeString(this.id);
    }

    public Message()
    {
    }

    /**
     * Mirrors writeToParcel step for step. Changing the order here alone would shift values into
     * the wrong fields.
     */
    protected Message(Parcel in)
    {
        this.receive_uid = in.readInt();
        this.message_content = in.readString();
        this.request_uid = in.readInt();
        this.sm_id = in.readString();
        this.message_title = in.readString();
        this.read_sign = in.readInt();
        this.request_date = in.readLong();
        this.message_type = in.readInt();
        this.id = in.readString();
    }

    /**
     * Used by the Android framework and Parcel helpers to rebuild Message objects and allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
    {
        @Override
        public Message createFromParcel(Parcel source)
        {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size)
        {
            return new Message[size];
        }
    };
}
