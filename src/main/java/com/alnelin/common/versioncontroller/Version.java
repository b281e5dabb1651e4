package com.alnelin.common.versioncontroller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A version of the application: the installed one, or the one the server announces.
 */
public class Version implements Parcelable {
    private int versionCode;
    private String versionName;
    /** the installed version may not be used any longer */
    private boolean forceUpdate;
    private String description;
    /** where the package of this version is downloaded */
    private String url;

    public Version(int versionCode, String versionName, boolean forceUpdate, String description, String url) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.forceUpdate = forceUpdate;
        this.description = description;
        this.url = url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeByte(forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(description);
        dest.writeString(url);
    }

    protected Version(Parcel in) {
        versionCode = in.readInt();
        versionName = in.readString();
        forceUpdate = in.readByte() != 0;
        description = in.readString();
        url = in.readString();
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
