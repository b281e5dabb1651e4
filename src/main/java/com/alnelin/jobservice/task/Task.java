package com.alnelin.jobservice.task;

import android.os.Parcelable;

/**
 * 任务描述接口
 */
public interface Task extends Parcelable {

    /** 设置任务标识 */
    void setWhat(long what);

    /** 获取任务标识 */
    long getWhat();

    /** 设置任务类型 */
    void setTaskType(String type);

    /** 获取任务类型 */
    String getTaskType();

    /** 设置任务被执行的毫秒 */
    void setCommitTime(long time);

    /** 获取任务被执行的毫秒 */
    long getCommitTime();

    /** 设置延时执行任务的时长(单位毫秒) */
    void setDelay(long millisecond);

    /** 获取延时时长 */
    long getDelay();
}
