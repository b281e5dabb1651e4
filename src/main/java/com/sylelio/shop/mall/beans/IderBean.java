/*
 * Carries fourteen values, namely strings, longs, a float and two string lists, as mutable data
 * that Android can flatten into a Parcel and rebuild. The full constructor, writeToParcel and the
 * Parcel constructor all take the fields in one order. writeToParcel and the Parcel constructor
 * must keep that order and those types in step for a round trip to return the same values.
 */
package com.sylelio.shop.mall.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IderBean implements Parcelable {

    private String content;
    private String ideaId;
    /**
     * releasTime and releaseTime are two separate long fields, each with its own getter and
     * setter, and both are parceled; setting one never changes the other.
     */
    private long releasTime;
    private long releaseTime;
    private String counts;

    private String userId;
    private String userName;
    private String userHeadImg;
    /**
     * ideaImg and imgs are independent lists; the setters and the full constructor keep the
     * caller's reference, so outside edits to that list show through the getters.
     */
    private List<String> ideaImg;

    private String ideaTypeId;
    private String title;
    private long time;

    /**
     * money is a float, so a value like 0.1 is held as the nearest float; writeFloat and readFloat
     * carry that exact float through the parcel.
     */
    private float money;
    private List<String> imgs;

    public IderBean() {
    }

    public IderBean(String content, String ideaId, long releasTime, long releaseTime, String counts, String userId, String userName, String userHeadImg, List<String> ideaImg, String ideaTypeId, String title, long time, float money, List<String> imgs) {
        this.content = content;
        this.ideaId = ideaId;
        this.releasTime = releasTime;
        this.releaseTime = releaseTime;
        this.counts = counts;
        this.userId = userId;
        this.userName = userName;
        this.userHeadImg = userHeadImg;
        this.ideaImg = ideaImg;
        this.ideaTypeId = ideaTypeId;
        this.title = title;
        this.time = time;
        this.money = money;
        this.imgs = imgs;
    }

    public List<String> getIdeaImg() {
        return ideaImg;
    }

    public void setIdeaImg(List<String> ideaImg) {
        this.ideaImg = ideaImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIdeaId() {
        return ideaId;
    }

    public void setIdeaId(String ideaId) {
        this.ideaId = ideaId;
    }

    public long getReleasTime() {
        return releasTime;
    }

    public void setReleasTime(long releasTime) {
        this.releasTime = releasTime;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getIdeaTypeId() {
        return ideaTypeId;
    }

    public void setIdeaTypeId(String ideaTypeId) {
        this.ideaTypeId = ideaTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Prints each field, with strings in single quotes and lists through their own toString, e.g.
     * ideaImg=[a.jpg, b.jpg]; a null string prints as 'null' and a null list as null.
     */
    @Override
    public String toString() {
        return "IderBean{" +
                "content='" + content + '\'' +
                ", ideaId='" + ideaId + '\'' +
                ", releasTime=" + releasTime +
                ", releaseTime=" + releaseTime +
                ", counts='" + counts + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userHeadImg='" + userHeadImg + '\'' +
                ", ideaImg=" + ideaImg +
                ", ideaTypeId='" + ideaTypeId + '\'' +
                ", title='" + title + '\'' +
                ", time=" + time +
                ", money=" + money +
                ", imgs=" + imgs +
                '}';
    }

    /**
     * Returns 0 because no field needs special marshalling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen fields in declaration order; writeStringList records the list length
     * first, and a null list is written as a marker that createStringArrayList turns back into
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.ideaId);
        dest.writeLong(this.releasTime);
        dest.writeLong(this.releaseTime);
        dest.writeString(this.counts);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userHeadImg);
        dest.writeStringList(this.ideaImg);
        dest.writeString(this.ideaTypeId);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeFloat(this.money);
        dest.writeStringList(this.imgs);
    }

    /**
     * Reads back in writeToParcel's exact sequence; createStringArrayList builds a new ArrayList
     * for a non-null list, so ideaImg and imgs come back as ArrayLists whatever List type was
     * written.
     */
    protected IderBean(Parcel in) {
        this.content = in.readString();
        this.ideaId = in.readString();
        this.releasTime = in.readLong();
        this.releaseTime = in.readLong();
        this.counts = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userHeadImg = in.readString();
        this.ideaImg = in.createStringArrayList();
        this.ideaTypeId = in.readString();
        this.title = in.readString();
        this.time = in.readLong();
        this.money = in.readFloat();
        this.imgs = in.createStringArrayList();
    }

    /**
     * Creator resolves to Parcelable.Creator without an import because IderBean implements
     * Parcelable and inherits its member types; Android reads this public static field to rebuild
     * instances.
     */
    public static final Creator<IderBean> CREATOR = new Creator<IderBean>() {
        @Override
        public IderBean createFromParcel(Parcel source) {
            return new IderBean(source);
        }

        @Override
        public IderBean[] newArray(int size) {
            return new IderBean[size];
        }
    };
}
