/*
 * Stores whether the user chose to put off a client version update, as a row in a LiteOrm table
 * with an auto-increment id. It also carries that flag between Android components as a Parcelable.
 * Only the flag goes into the parcel; the id does not.
 */
package com.alnelin.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 客户端版本更新
 */
@Table(ClientUpdate.TABLE_NAME)
public class ClientUpdate implements Parcelable {

    public static final String TABLE_NAME = "tab_client_update_info";
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * 暂时不更新
     */
    private boolean temporarilyNotUpdate;


    public boolean isTemporarilyNotUpdate() {
        return temporarilyNotUpdate;
    }

    public void setTemporarilyNotUpdate(boolean temporarilyNotUpdate) {
        this.temporarilyNotUpdate = temporarilyNotUpdate;
    }

    public ClientUpdate() {
    }

    protected ClientUpdate(Parcel in) {
        // Reads the single byte written by writeToParcel; any nonzero value means true, so the
        // read order must stay in step with the write.
        temporarilyNotUpdate = in.readByte() != 0;
    }

    public static final Creator<ClientUpdate> CREATOR = new Creator<ClientUpdate>() {
        @Override
        public ClientUpdate createFromParcel(Parcel in) {
            return new ClientUpdate(in);
        }

        @Override
        public ClientUpdate[] newArray(int size) {
            return new ClientUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes true as 1 and false as 0, the only value this class puts in a parcel.
        dest.writeByte((byte) (temporarilyNotUpdate ? 1 : 0));
    }
}
