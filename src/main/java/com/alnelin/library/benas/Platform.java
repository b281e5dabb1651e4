package com.alnelin.library.benas;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A platform of the share sheet: its id (PlatformConst), name and icon; the sheet hands it back
 * in its result.
 */
public class Platform implements Parcelable {
    public final String id;
    public final CharSequence name;
    public final int icon;

    public Platform(String id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    protected Platform(Parcel in) {
        id = in.readString();
        name = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        icon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        TextUtils.writeToParcel(name, dest, flags);
        dest.writeInt(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Platform> CREATOR = new Creator<Platform>() {
        @Override
        public Platform createFromParcel(Parcel in) {
            return new Platform(in);
        }

        @Override
        public Platform[] newArray(int size) {
            return new Platform[size];
        }
    };
}
