/*
 * Runs countdowns on the views that send verification codes. Each CountDownDesc names a view, a
 * total time and a sequence number that serves as its identity. sendVerifyCode queues an entry,
 * and sendVerifyCodeFailure sets its remaining time to zero. Both then call
 * startCountDownTimerIfNeeded, which purges finished entries and starts one shared timer, ticking
 * each second, that lasts as long as the longest remaining time. Each tick takes one second off
 * every entry and refreshes its TextView, keeping it disabled while time remains. The queue is
 * saved in onSaveInstanceState and restored, with the timer restarted, in
 * restoreInstanceOnCreateBefore.
 */
package com.alnelin.loginandresgiter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alnelin.common.activities.TitleActivity;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.CountDownTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 带有倒计时的Activity
 */
public abstract class SendVerifyCodeActivity extends TitleActivity {

    /**
     * 默认倒计时时间
     */
    public final static long DEFAULT_COUNT_DOWN_TIME = 60 * 1000;

    /**
     * 发送验证码
     *
     * @param countDownDesc
     */
    public void sendVerifyCode(final CountDownDesc countDownDesc) {
        // Entries are equal by sequenceNumber, so an entry with the same number replaces the old
        // one and moves to the end. The passed object's remaining time is used as it is, and
        // reset() sets it back to the full time.
        if (sequenceList.contains(countDownDesc)) {
            sequenceList.remove(countDownDesc);
        }
        sequenceList.add(countDownDesc);
        startCountDownTimerIfNeeded();
    }

    /**
     * 发送验证码失败
     */
    public void sendVerifyCodeFailure(CountDownDesc countDownDesc) {
        // 查看此CountDownDesc是否已经存在于队列中
        int index = sequenceList.indexOf(countDownDesc);
        // If an equal entry is found, the queued instance is zeroed rather than the argument,
        // because the two can be different objects that share a sequence number.
        if (index >= 0) {
            // 如果存在于队列中
            CountDownDesc temp = sequenceList.get(index);
            // A remaining time of zero makes startCountDownTimerIfNeeded restore the send text,
            // re-enable the view and drop the entry.
            temp.countDownRemainTime = 0L;
        } else {
            countDownDesc.countDownRemainTime = 0L;
            sequenceList.add(countDownDesc);
        }
        startCountDownTimerIfNeeded();
    }

    // 使用同步队列 ,保证枷锁队列的线程安全
    private List<CountDownDesc> sequenceList = Collections.synchronizedList(new ArrayList<CountDownDesc>());

    /**
     * One timer is shared by all entries and is rebuilt on every call to
     * startCountDownTimerIfNeeded.
     */
    private CountDownTimer mCountDownTimer;

    // 最小间隔
    private final static long MIN_TIME_INTERVAL_UNIT = 1000;

    private static final String KEY_SEQUENCE = "key.sequence.list";

    private static final String TAG = "SendVerifyCodeActivity";


    /**
     * 启动倒计时
     */
    protected void startCountDownTimerIfNeeded() {

        // The old timer is cancelled before the recalculation so that two timers never decrement
        // the same entries.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        long longestTime = 0;
        CountDownDesc countDownDesc;
        // 记录此次遍历中所有已失效对象的序号
        int len = sequenceList.size();
        final List<Integer> sequenceIndexs = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            countDownDesc = sequenceList.get(i);
            if (countDownDesc != null) {
                // 剩余时间大于0才考虑是否是最大时间
                if (countDownDesc.countDownRemainTime > 0) {
                    // For example, entries with 45000 and 60000 ms left give a timer of 60000 ms.
                    longestTime = Math.max(countDownDesc.countDownRemainTime, longestTime);
                } else {
                    // 如果剩余时间不大于0 则 加入它的序号到队列
                    sequenceIndexs.add(i);
                    // 更新显示
                    updateCountDownDisplay(countDownDesc);
                }
            } else {
                // 对象是一个空
                sequenceIndexs.add(i);
            }
        }

        // 移除标志状态 (从后往前移除, 避免序号偏移)
        for (int i = sequenceIndexs.size() - 1; i >= 0; i--) {
            final int sequenceIndex = sequenceIndexs.get(i);
            // Because sequenceIndex is an int, remove(int) removes by position, not by object. The
            // indexes were collected in ascending order, so removing from the back keeps earlier
            // positions valid; for example, with [1, 3], index 3 is removed first and then index
            // 1.
            sequenceList.remove(sequenceIndex);
        }

        // 如果最长时间大于0  说明还是需要继续倒计时的,  否则 就是所有的都是无效的
        if (longestTime > 0) {
            // Ticks fire every 1000 ms, and each tick subtracts exactly 1000 regardless of how
            // much time has really passed.
            mCountDownTimer = new CountDownTimer(longestTime, MIN_TIME_INTERVAL_UNIT) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Iterator<CountDownDesc> iterator = sequenceList.iterator();
                    CountDownDesc delta;
                    while (iterator.hasNext()) {
                        delta = iterator.next();
                        // For example, 60000 becomes 59000, and the view then shows 59.
                        delta.countDownRemainTime -= MIN_TIME_INTERVAL_UNIT;
                        if (delta.countDownRemainTime <= 0) {
                            delta.countDownRemainTime = 0;
                            // An entry that reaches zero is removed here, but it is still passed
                            // to updateCountDownDisplay below, which re-enables its view and
                            // restores the send text.
                            iterator.remove();
                        }
                        updateCountDownDisplay(delta);
                    }
                }

                @Override
                public void onFinish() {
                    final long millisUntilFinished = 1000;
                    // onFinish runs one extra tick to take off the last second and release any
                    // entries that are still above zero. onTick ignores its argument.
                    onTick(millisUntilFinished);
                    ALog.d(TAG, "onFinish -> " + sequenceList.toString());
                }
            };
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that no tick tries to update views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 更新显示
     *
     * @param countDownDesc
     */
    protected void updateCountDownDisplay(CountDownDesc countDownDesc) {
        ALog.d(TAG, "UpdateCountDownDisplay caller -> " + SendVerifyCodeActivity.this);
        // The view is looked up by id on every update, so after the activity is recreated the new
        // view instance is the one updated.
        View displayer = findViewById(countDownDesc.viewId);
        if (displayer == null) {
            ALog.d(TAG, "尝试更新显示器，但是根据你指定的视图ID " + countDownDesc.viewId + " 没有找到任何匹配的视图");
            return;
        }

        if (displayer instanceof TextView) {
            ALog.d(TAG, "Update display object " + countDownDesc);
            // Any remaining time of 1000 ms or more counts as active. The seconds shown use
            // integer division, so 59500 ms shows as 59, and anything below 1000 ms restores the
            // send text.
            if (countDownDesc.countDownRemainTime >= 1 * 1000) {
                if (displayer.isEnabled()) {
                    displayer.setEnabled(false);
                }
                ((TextView) displayer).setText(String.format(getString(R.string.count_down), countDownDesc.countDownRemainTime / 1000));
            } else {
                if (!displayer.isEnabled()) {
                    displayer.setEnabled(true);
                }
                ((TextView) displayer).setText(R.string.send_verify_code);
            }
        } else {
            ALog.d(TAG, "尝试更新显示器，但是默认的处理方法不支持你指定的View" + displayer.getClass().getSimpleName());
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<CountDownDesc> dest = new ArrayList<>();
        // The entries are copied into an ArrayList because putParcelableArrayList requires that
        // type.
        for (CountDownDesc delta : sequenceList) {
            dest.add(delta);
        }
        outState.putParcelableArrayList(KEY_SEQUENCE, dest);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
        ArrayList<CountDownDesc> backup = savedInstance.getParcelableArrayList(KEY_SEQUENCE);
        if (backup != null) {
            // Entries resume from their saved remaining times. Time that passed while the activity
            // was gone is not subtracted.
            sequenceList.addAll(backup); // 倒计数列表
            startCountDownTimerIfNeeded(); // 启动倒计时
        }
    }

    /**
     * 倒计时描述对象
     */
    public static class CountDownDesc implements Parcelable {
        /**
         * 显示倒计时的视图ID
         */
        int viewId;
        /**
         * 倒计时长度
         */
        long countDownCountTime;
        /**
         * 倒计时序列号
         */
        int sequenceNumber;

        /**
         * 剩 余时间
         */
        long countDownRemainTime;

        /**
         * An empty constructor leaves every field at zero, so the viewId is 0 and the remaining
         * time is 0 until they are set.
         */
        public CountDownDesc() {
        }


        /**
         * 创建一个新的倒计时描述对象
         *
         * @param viewId             控制控件
         * @param countDownCountTime 该控件的倒计时
         * @param sequenceNumber     该控件的序号
         */
        public CountDownDesc(int viewId, long countDownCountTime, int sequenceNumber) {
            this.viewId = viewId;
            this.countDownCountTime = countDownCountTime;
            this.sequenceNumber = sequenceNumber;
            // The remaining time starts at the full countdown length.
            this.countDownRemainTime = countDownCountTime;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CountDownDesc that = (CountDownDesc) o;

            // Identity depends only on sequenceNumber, so two entries for different views but with
            // the same number count as one. hashCode follows the same rule.
            return sequenceNumber == that.sequenceNumber;

        }

        @Override
        public int hashCode() {
            int result = sequenceNumber;
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor below.
            dest.writeInt(this.viewId);
            dest.writeLong(this.countDownCountTime);
            dest.writeInt(this.sequenceNumber);
            dest.writeLong(this.countDownRemainTime);
        }

        protected CountDownDesc(Parcel in) {
            this.viewId = in.readInt();
            this.countDownCountTime = in.readLong();
            this.sequenceNumber = in.readInt();
            this.countDownRemainTime = in.readLong();
        }

        public static final Creator<CountDownDesc> CREATOR = new Creator<CountDownDesc>() {
            @Override
            public CountDownDesc createFromParcel(Parcel source) {
                return new CountDownDesc(source);
            }

            @Override
            public CountDownDesc[] newArray(int size) {
                return new CountDownDesc[size];
            }
        };


        /**
         * 将剩余时间 设置为 完整倒计时时间 ,设置完成后应该立即启动倒计时,
         *
         * @return 此对象的引用
         */
        public CountDownDesc reset() {
            // Call this before passing a finished entry back to sendVerifyCode, so that it counts
            // down again from the full time.
            this.countDownRemainTime = this.countDownCountTime;
            return this;
        }

        @Override
        public String toString() {
            return "CountDownDesc{" +
                    "viewId=" + viewId +
                    ", countDownCountTime=" + countDownCountTime +
                    ", sequenceNumber=" + sequenceNumber +
                    ", countDownRemainTime=" + countDownRemainTime +
                    '}';
        }
    }

}
