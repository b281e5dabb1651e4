/*
 * Holds the outcome of one version check: the task id, the start time, a state, a result code kept
 * in current, and the remote and local Version objects. The executor fills it through the setters,
 * though the fields are also public. Equality and hashing use only the task id. As a Parcelable,
 * it writes and reads its seven fields in one fixed order.
 */
package com.alnelin.jobservice.executors.extensions.version.executor;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.common.versioncontroller.Version;
import com.alnelin.jobservice.task.Progress;

/**
 * 这个任务我们不关心进度.
 */
public class VersionCheckProgress implements Progress, Parcelable {
    /**
     * Sentinel for task, max and current before they are set. VersionCheckExecutor never sets max,
     * so max stays -1.
     */
    public static final int INEVITABLE = -1;
    public long task = INEVITABLE;
    /**
     * Starts at 1. The executor sets 2 when a check begins, 4 after the versions are compared, and
     * 3 on failure.
     */
    public int state = 1;
    public long when;
    public long max = INEVITABLE;
    /**
     * Holds a VERSION_CHECK_RESULT_* code from VersionCheckExecutor rather than a count, apart
     * from the 0 written when a check starts.
     */
    public long current = INEVITABLE;
    public Version remoteVersion;
    public Version locVersion;


    @Override
    public long getTask() {
        return task;
    }

    @Override
    public void setTask(long task) {
        this.task = task;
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
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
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
    public long getCurrent() {
        return current;
    }

    public Version getRemoteVersion() {
        return remoteVersion;
    }

    public void setRemoteVersion(Version remoteVersion) {
        this.remoteVersion = remoteVersion;
    }

    @Override
    public void setCurrent(long current) {
        this.current = current;
    }

    public Version getLocVersion() {
        return locVersion;
    }

    public void setLocVersion(Version locVersion) {
        this.locVersion = locVersion;
    }

    public VersionCheckProgress() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; long, int and nested values are
        // read back in the same sequence.
        dest.writeLong(this.task);
        dest.writeLong(this.when);
        dest.writeInt(this.state);
        dest.writeLong(this.max);
        dest.writeLong(this.current);
        // Both versions are written as nested Parcelables with flags 0 and read back with
        // Version's class loader.
        dest.writeParcelable(this.remoteVersion, 0);
        dest.writeParcelable(this.locVersion, 0);
    }

    @Override
    public String toString() {
        return "VersionCheckProgress{" +
                "task=" + task +
                ", when=" + when +
                ", state=" + state +
                ", max=" + max +
                ", current=" + current +
                ", remoteVersion=" + remoteVersion +
                ", locVersion=" + locVersion +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VersionCheckProgress that = (VersionCheckProgress) o;

        // Two progress objects for the same task are equal even when their state, result code or
        // versions differ.
        return task == that.task;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. Task 1 gives 1, and
        // task 4294967296 gives (4294967296 ^ 1) cast to int, which is also 1; equals still tells
        // the two apart.
        return (int) (task ^ (task >>> 32));
    }

    protected VersionCheckProgress(Parcel in) {
        this.task = in.readLong();
        this.when = in.readLong();
        this.state = in.readInt();
        this.max = in.readLong();
        this.current = in.readLong();
        this.remoteVersion = in.readParcelable(Version.class.getClassLoader());
        this.locVersion = in.readParcelable(Version.class.getClassLoader());
    }

    public static final Parcelable.Creator<VersionCheckProgress> CREATOR = new Parcelable.Creator<VersionCheckProgress>() {
        @Override
        public VersionCheckProgress createFromParcel(Parcel source) {
            return new VersionCheckProgress(source);
        }

        @Override
        public VersionCheckProgress[] newArray(int size) {
            return new VersionCheckProgress[size];
        }
    };
}
