package com.alnelin.jobservice.executors.extensions.broadcaster.progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelin.jobservice.executors.extensions.downloader2.executor.DownloadProgress;

/**
 * 广播任务的进度, 与下载进度同样的字段
 */
public class BroadcastProgress extends DownloadProgress {

    public BroadcastProgress() {
    }

    protected BroadcastProgress(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BroadcastProgress> CREATOR = new Parcelable.Creator<BroadcastProgress>() {
        @Override
        public BroadcastProgress createFromParcel(Parcel in) {
            return new BroadcastProgress(in);
        }

        @Override
        public BroadcastProgress[] newArray(int size) {
            return new BroadcastProgress[size];
        }
    };
}
