package com.alnelin.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position: latitude, longitude and, when known, the city it lies in.
 */
public class LocationWrapper implements Parcelable {
    private double latitude;
    private double longitude;
    private String city;

    public LocationWrapper() {
    }

    public LocationWrapper(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
    }

    protected LocationWrapper(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        city = in.readString();
    }

    public static final Creator<LocationWrapper> CREATOR = new Creator<LocationWrapper>() {
        @Override
        public LocationWrapper createFromParcel(Parcel source) {
            return new LocationWrapper(source);
        }

        @Override
        public LocationWrapper[] newArray(int size) {
            return new LocationWrapper[size];
        }
    };
}
