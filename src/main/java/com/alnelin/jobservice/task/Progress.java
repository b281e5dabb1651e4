/*
 * Describes a parcelable progress record for a task: current and maximum progress, the task id, a
 * state taken from the State constants, and the moment the progress occurred, each with a getter
 * and a setter.
 */
package com.alnelin.jobservice.task;

import android.os.Parcelable;

/**
 * 表示任务进度的一个类
 */
public interface Progress extends Parcelable {
    int INEVITABLE = -1;

    /** 返回任务对应的进度时间 */
    long getCurrent();

    void setCurrent(long time);

    long getMax();

    void setMax(long max);

    /**
     * @return 任务id
     */
    long getTask();

    /**
     * Sets the id that getTask() returns.
     */
    void setTask(long what);

    /** 当前任务所处的状态 */
    int getState();

    /** 设置任务状态 */
    void setState(int state);

    /** 获取改进度发生的时间 */
    long getWhen();

    /** 设置改进度发生的时间 */
    void setWhen(long when);

    /** 表示任务状态的常量 */
    class State {
        /** 空闲 */
        public final static int IDLE = 1;
        /** 执行中 */
        public final static int EXECUTING = 2;
        /** 失败 */
        public final static int FAILURE = 3;
        /** 成功 */
        public final static int SUCCESSFUL = 4;
        /** 被取消 */
        public final static int CANCELED = 5;
        /** 被暂停 */
        public final static int PAUSED = 6;
    }
}
