/*
 * Carries the content of one share (title, text, target link and an image given by URL, resource
 * id, Bitmap or file path) in public fields and makes it Parcelable so it can be passed in an
 * Intent or Bundle. writeToParcel and the Parcel constructor read and write the fields in one
 * fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.alnelin.library.benas;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享类
 */
public class ShareContent implements Parcelable {
    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public String imageUrl;
    public int imageResource;
    public Bitmap bitmap;
    public String imageFilePath;

    /**
     * 构造函数
     *
     * @param mTitle     分享的标题
     * @param mTargetUrl 分享的目标地址
     * @param mText      分享的文本
     * @param imageUrl   分享的图片地址
     */
    public ShareContent(String mTitle, String mTargetUrl, String mText, String imageUrl) {
        // The parameter order is title, target URL, text, image URL, which differs from the field
        // declaration order, so callers must pass arguments in this order.
        this.mTitle = mTitle;
        this.mTargetUrl = mTargetUrl;
        this.mText = mText;
        this.imageUrl = imageUrl;
    }

    public ShareContent() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, or
        // fields are read into the wrong slots.
        dest.writeString(this.mTitle);
        dest.writeString(this.mTargetUrl);
        dest.writeString(this.mText);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.imageResource);
        // A null bitmap is written as a null entry and read back as null.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.imageFilePath);
    }

    protected ShareContent(Parcel in) {
        this.mTitle = in.readString();
        this.mTargetUrl = in.readString();
        this.mText = in.readString();
        this.imageUrl = in.readString();
        this.imageResource = in.readInt();
        // The Bitmap class loader is passed so the parcelled Bitmap can be unmarshalled.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.imageFilePath = in.readString();
    }

    public static final Parcelable.Creator<ShareContent> CREATOR = new Parcelable.Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel source) {
            return new ShareContent(source);
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };
}
