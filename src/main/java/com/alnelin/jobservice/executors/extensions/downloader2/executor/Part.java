/*
 * Holds one byte range of a download: task id, URL, file path, start, current position, inclusive
 * end, sequence and state. It is stored through LiteOrm annotations under an auto-increment id and
 * can be passed through a Parcel. Downloader2 creates these and mutates their fields in place
 * while the threads run.
 */
package com.alnelin.jobservice.executors.extensions.downloader2.executor;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * The download task Parts
 * A download task get many parts
 */
@Table("tab_download_task_parts")
public class Part implements Parcelable {
    /**
     * Starts at 1; Downloader2 sets 2 while downloading, 3 after failure or cancel and 4 on
     * success.
     */
    @Column("_state")
    public int state = 1;

    @Column("_what")
    public long taskWhat;

    @Column("_url")
    public String url;

    @Column("_file")
    public String file;

    @Column("_start")
    public long start;//part start location

    /**
     * Absolute file offset reached, that is start plus the bytes written so far, not a count
     * relative to start.
     */
    @Column("_current")
    public long current;//part current progress

    /**
     * Inclusive last byte; Downloader2 uses -1 for a stream of unknown length.
     */
    @Column("_end")
    public long end;//part end

    @Column("_sequence")
    public int sequence;

    /**
     * Assigned by the ORM on insert, and still written to the parcel so a restored part keeps its
     * row identity.
     */
    @Column("_id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    Part(){}

    Part(int state,long taskWhat,String url,String file,long start,long current,long end,int sequence){
        this.state = state;
        this.taskWhat = taskWhat;
        this.url = url;
        this.file = file;
        this.start = start;
        this.current = current;
        this.end = end;
        this.sequence = sequence;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match Part(Parcel) exactly, since the parcel stores values without
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeLong(this.taskWhat);
        dest.writeString(this.url);
        dest.writeString(this.file);
        dest.writeLong(this.start);
        dest.writeLong(this.current);
        dest.writeLong(this.end);
        dest.writeInt(this.sequence);
    }

    /**
     * id is left out, so two rows with equal fields print the same.
     */
    @Override
    public String toString() {
        return "Part{" +
                "state=" + state +
                ", taskWhat=" + taskWhat +
                ", url='" + url + '\'' +
                ", file='" + file + '\'' +
                ", start=" + start +
                ", current=" + current +
                ", end=" + end +
                ", sequence=" + sequence +
                '}';
    }

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    protected Part(Parcel in) {
        this.id = in.readInt();
        this.state = in.readInt();
        this.taskWhat = in.readLong();
        this.url = in.readString();
        this.file = in.readString();
        this.start = in.readLong();
        this.current = in.readLong();
        this.end = in.readLong();
        this.sequence = in.readInt();
    }

    public static final Parcelable.Creator<Part> CREATOR = new Parcelable.Creator<Part>() {
        @Override
        public Part createFromParcel(Parcel source) {
            return new Part(source);
        }

        @Override
        public Part[] newArray(int size) {
            return new Part[size];
        }
    };
}
