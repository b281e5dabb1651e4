/*
 * Carries the inputs for one version check: an id, a commit time, a task type string, a delay and
 * the URL to query, with plain getters and setters over those fields. writeToParcel writes the
 * five fields to a Parcel, and CREATOR rebuilds an instance from those same values through the
 * protected Parcel constructor.
 */
package com.alnelin.jobservice.executors.extensions.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.jobservice.task.Task;

public class VersionCheckTask implements Task {
    long what;
    long commitTime;
    String taskType;
    long delay;
    /**
     * VersionCheckExecutor sends a GET to this value. A null or unparsable URL makes request
     * building throw, and the executor reports that as a failed check.
     */
    String versionCheckUrl;

    public VersionCheckTask(long what, long commitTime, String taskType, long delay, String versionCheckUrl) {
        this.what = what;
        this.commitTime = commitTime;
        this.taskType = taskType;
        this.delay = delay;
        this.versionCheckUrl = versionCheckUrl;
    }

    public String getVersionCheckUrl() {
        return versionCheckUrl;
    }

    public void setVersionCheckUrl(String versionCheckUrl) {
        this.versionCheckUrl = versionCheckUrl;
    }

    @Override
    public long getWhat() {
        return what;
    }

    @Override
    public void setWhat(long what) {
        this.what = what;
    }

    /**
     * 获取提交时间
     *
     * @return 任务提交时间
     */
    @Override
    public long getCommitTime() {
        return commitTime;
    }

    /**
     * 设置任务提交时间
     *
     * @param commitTime 任务提交时间
     */
    @Override
    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    /**
     * 获取任务类型
     *
     * @return 任务类型
     */
    @Override
    public String getTaskType() {
        return taskType;
    }

    /**
     * set task type
     *
     * @param taskType 任务类型
     */
    @Override
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * 获取延时
     *
     * @return 延时
     */
    @Override
    public long getDelay() {
        return delay;
    }

    /**
     * 设置延时
     *
     * @param delay 延时
     */
    @Override
    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * Leaves the numbers at 0 and the strings at null, so the URL must be set before the task
     * reaches an executor.
     */
    public VersionCheckTask() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. Reordering or adding a field on only one side shifts every later value read back.
        dest.writeLong(this.what);
        dest.writeLong(this.commitTime);
        dest.writeString(this.taskType);
        dest.writeLong(this.delay);
        dest.writeString(this.versionCheckUrl);
    }

    protected VersionCheckTask(Parcel in) {
        this.what = in.readLong();
        this.commitTime = in.readLong();
        this.taskType = in.readString();
        this.delay = in.readLong();
        this.versionCheckUrl = in.readString();
    }

    public static final Parcelable.Creator<VersionCheckTask> CREATOR = new Parcelable.Creator<VersionCheckTask>() {
        @Override
        public VersionCheckTask createFromParcel(Parcel source) {
            return new VersionCheckTask(source);
        }

        @Override
        public VersionCheckTask[] newArray(int size) {
            return new VersionCheckTask[size];
        }
    };
}
