package com.alnelin.jobservice.executors.extensions.downloader2.executor;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.jobservice.task.Progress;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 下载任务的进度: 已下载的字节数 current / 总字节数 max, 每个任务一条
 */
@Table("tab_download_progress")
public class DownloadProgress implements Progress {

    @Column("task_what")
    @PrimaryKey(AssignType.BY_MYSELF)
    private long task = INEVITABLE;

    @Column("_current")
    private long current;

    @Column("_max")
    private long max = INEVITABLE;

    @Column("_state")
    private int state = State.IDLE;

    @Column("_when")
    private long when;

    public DownloadProgress() {
    }

    @Override
    public long getCurrent() {
        return current;
    }

    @Override
    public void setCurrent(long current) {
        this.current = current;
    }

    @Override
    public long getMax() {
        return max;
    }

    @Override
    public void setMax(long max) {
        this.max = max;
    }

    @Override
    public long getTask() {
        return task;
    }

    @Override
    public void setTask(long what) {
        this.task = what;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public long getWhen() {
        return when;
    }

    @Override
    public void setWhen(long when) {
        this.when = when;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(task);
        dest.writeLong(current);
        dest.writeLong(max);
        dest.writeInt(state);
        dest.writeLong(when);
    }

    protected DownloadProgress(Parcel in) {
        task = in.readLong();
        current = in.readLong();
        max = in.readLong();
        state = in.readInt();
        when = in.readLong();
    }

    public static final Parcelable.Creator<DownloadProgress> CREATOR = new Parcelable.Creator<DownloadProgress>() {
        @Override
        public DownloadProgress createFromParcel(Parcel source) {
            return new DownloadProgress(source);
        }

        @Override
        public DownloadProgress[] newArray(int size) {
            return new DownloadProgress[size];
        }
    };
}
