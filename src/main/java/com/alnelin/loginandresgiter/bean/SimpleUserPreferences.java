/*
 * Holds four boolean switches and an auto-increment id that LiteOrm maps to the user_preferences
 * table. SimpleUser keeps one such object one-to-one and includes it in its own parcel, equality
 * and hash. Parceling, equals and hashCode cover only turnAudio, turnVibrate, turnPushNotification
 * and id; silentMod is left out of all three, so an unparceled copy has silentMod false.
 */
package com.alnelin.loginandresgiter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.alnelin.common.managements.user.IUserPreferences;

@Table(value = "user_preferences")
public class SimpleUserPreferences implements IUserPreferences {

    /**
     * The three turn flags default to true and silentMod to false. These defaults hold for both
     * constructors that take no parcel.
     */
    @Column("turn_audio")
    private boolean turnAudio = true;

    @Column("turn_vibrate")
    private boolean turnVibrate = true;

    @Column("turn_push_notification")
    private boolean turnPushNotification = true;

    @Column("silent_mode")
    private boolean silentMod = false;


    /**
     * Android uses this CREATOR to rebuild objects from a Parcel, either directly or when
     * SimpleUser reads its nested preference with readParcelable.
     */
    public static final Parcelable.Creator<SimpleUserPreferences> CREATOR = new Parcelable.Creator<SimpleUserPreferences>() {
        @Override
        public SimpleUserPreferences createFromParcel(Parcel source) {
            return new SimpleUserPreferences(source);
        }

        @Override
        public SimpleUserPreferences[] newArray(int size) {
            return new SimpleUserPreferences[size];
        }
    };

    /**
     * Zero in a new object. AUTO_INCREMENT makes the database generate this key rather than the
     * caller.
     */
    @Column("_id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    public SimpleUserPreferences() {
    }

    /**
     * Sets the three turn flags, while silentMod keeps its default of false and id stays 0.
     */
    public SimpleUserPreferences(boolean turnAudio, boolean turnVibrate, boolean turnPushNotification) {
        this.turnAudio = turnAudio;
        this.turnVibrate = turnVibrate;
        this.turnPushNotification = turnPushNotification;
    }

    public boolean isTurnAudio() {
        return turnAudio;
    }

    public void setTurnAudio(boolean turnAudio) {
        this.turnAudio = turnAudio;
    }

    public boolean isTurnVibrate() {
        return turnVibrate;
    }

    public void setTurnVibrate(boolean turnVibrate) {
        this.turnVibrate = turnVibrate;
    }

    public boolean isTurnPushNotification() {
        return turnPushNotification;
    }

    public void setTurnPushNotification(boolean turnPushNotification) {
        this.turnPushNotification = turnPushNotification;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SimpleUserPreferences{" +
                "turnAudio=" + turnAudio +
                ", turnVibrate=" + turnVibrate +
                ", turnPushNotification=" + turnPushNotification +
                ", id=" + id +
                '}';
    }

    /**
     * Equal only for objects of exactly this class whose three turn flags and id all match.
     * Objects that differ only in silentMod are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleUserPreferences that = (SimpleUserPreferences) o;

        if (turnAudio != that.turnAudio) return false;
        if (turnVibrate != that.turnVibrate) return false;
        if (turnPushNotification != that.turnPushNotification) return false;
        return id == that.id;

    }

    /**
     * Uses the same four fields as equals. For example, flags true, true, false with id 5 give
     * ((1*31+1)*31+0)*31+5 = 30757.
     */
    @Override
    public int hashCode() {
        int result = (turnAudio ? 1 : 0);
        result = 31 * result + (turnVibrate ? 1 : 0);
        result = 31 * result + (turnPushNotification ? 1 : 0);
        result = 31 * result + id;
        return result;
    }

    public boolean isSilentMod() {
        return silentMod;
    }

    public void setSilentMod(boolean silentMod) {
        this.silentMod = silentMod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three flag bytes, then id as an int. The Parcel constructor must read them in this
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(turnAudio ? (byte) 1 : (byte) 0);
        dest.writeByte(turnVibrate ? (byte) 1 : (byte) 0);
        dest.writeByte(turnPushNotification ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
    }

    /**
     * Reads the three flags and id in write order. silentMod is never read, so it keeps its
     * initializer of false.
     */
    protected SimpleUserPreferences(Parcel in) {
        this.turnAudio = in.readByte() != 0;
        this.turnVibrate = in.readByte() != 0;
        this.turnPushNotification = in.readByte() != 0;
        this.id = in.readInt();
    }

}
