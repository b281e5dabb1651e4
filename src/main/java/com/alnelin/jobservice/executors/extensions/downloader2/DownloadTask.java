/*
 * Describes one download job, stored as a row in tab_download_task_list through the LiteOrm
 * annotations and passed between components as a Parcelable. The constructor sets the url, path,
 * method, thread count, id and type, while delay and commitTime come through their setters.
 * downloadParts holds the parts, mapped one-to-many. Identity rests on what alone, since equals
 * and hashCode ignore every other field.
 */
package com.alnelin.jobservice.executors.extensions.downloader2;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.MapCollection;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.alnelin.jobservice.executors.extensions.downloader2.executor.Part;
import com.alnelin.jobservice.task.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The table name is the same string as DownloadTaskExecutor.DATA_TABLE.
 */
@Table("tab_download_task_list")
public class DownloadTask implements Task {

    /**
     * 下载地址
     */
    @Column("_url")
    public String downloadUrl;

    /**
     * 存储路径
     */
    @Column("_path")
    public String storePath;

    /**
     * 请求方法
     */
    @Column("_method")
    public String requestMethod;
    /**
     * 下载块
     */
    @MapCollection(ArrayList.class)
    @Mapping(Relation.OneToMany)
    public List<Part> downloadParts;

    /**
     * 下载线程数
     */
    @Column("_thread_num")
    public int downloadThread;


    /**
     * 任务ID
     */
    @Column("_what")
    @PrimaryKey(AssignType.BY_MYSELF)
    public long what;

    /**
     * 任务类型
     */
    @Column("_task_type")
    public String taskType;

    /**
     * 任务延时时间
     */
    @Column("_delay")
    public long delay;

    /**
     * 任务提交时间
     */
    @Column("_commit_time")
    public long commitTime;

    /**
     * delay, commitTime and downloadParts are left at 0, 0 and null.
     */
    public DownloadTask(String downloadUrl, String storePath, String requestMethod,int downloadThread,long what,String taskType) {
        this.downloadUrl = downloadUrl;
        this.storePath = storePath;
        this.requestMethod = requestMethod;
        this.downloadThread = downloadThread;
        this.what = what;
        this.taskType = taskType;
    }

    public DownloadTask() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public List<Part> getDownloadParts() {
        return downloadParts;
    }

    public void setDownloadParts(List<Part> downloadParts) {
        this.downloadParts = downloadParts;
    }

    @Override
    public long getWhat() {
        return what;
    }

    @Override
    public void setWhat(long what) {
        this.what = what;
    }

    @Override
    public String getTaskType() {
        return this.taskType;
    }

    @Override
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @Override
    public long getDelay() {
        return delay;
    }

    @Override
    public void setDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public long getCommitTime() {
        return commitTime;
    }

    @Override
    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public void setDownloadThread(int downloadThread) {
        this.downloadThread = downloadThread;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field on one side without the other shifts every later value.
     */
    protected DownloadTask(Parcel in) {
        downloadUrl = in.readString();
        storePath = in.readString();
        requestMethod = in.readString();
        downloadThread = in.readInt();
        // The list is allocated here and filled in place, so after unparcelling downloadParts
        // refers to a new ArrayList.
        downloadParts = new ArrayList<>();
        in.readList(downloadParts, Part.class.getClassLoader());
        what = in.readLong();
        taskType = in.readString();
        delay = in.readLong();
        commitTime = in.readLong();
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format that the Parcel constructor mirrors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(storePath);
        dest.writeString(requestMethod);
        dest.writeInt(downloadThread);
        dest.writeList(downloadParts);
        dest.writeLong(what);
        dest.writeString(taskType);
        dest.writeLong(delay);
        dest.writeLong(commitTime);
    }

    /**
     * Android uses this creator to rebuild a DownloadTask from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<DownloadTask> CREATOR = new Parcelable.Creator<DownloadTask>() {
        @Override
        public DownloadTask createFromParcel(Parcel source) {
            return new DownloadTask(source);
        }

        @Override
        public DownloadTask[] newArray(int size) {
            return new DownloadTask[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DownloadTask that = (DownloadTask) o;
        // Two tasks with the same id are equal even if their url, path or parts differ, matching
        // the primary key on what.
        return what == that.what;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its two halves: what = 0x100000002 gives
        // 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        return (int) (what ^ (what >>> 32));
    }

    @Override
    public String toString() {
        // Lists every field, with the parts printed through the list's own toString.
        return "DownloadTask{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", storePath='" + storePath + '\'' +
                ", requestMethod='" + requestMethod + '\'' +
                ", downloadThread=" + downloadThread +
                ", downloadParts=" + downloadParts +
                ", what=" + what +
                ", taskType='" + taskType + '\'' +
                ", delay=" + delay +
                ", commitTime=" + commitTime +
                '}';
    }
}
