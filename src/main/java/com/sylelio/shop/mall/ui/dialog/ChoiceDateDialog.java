/*
 * Presents three cyclic number wheels for year, month and day and reports the chosen date to an
 * OnChoiceStateChangedListener. onCreateDialog resolves the starting date and upper limits from
 * the arguments, overrides the date with saved state, then initViews builds the wheels; scrolling
 * the year or month rebuilds the day wheel for that month's length through refreshDays. The
 * confirm view calls onClick, which reports year, month, day and epoch milliseconds, while
 * canceling reports onChoiceCancel. The shared gregorianCalendar is reset to the current time
 * after each computation so later uses start from now.
 */
package com.sylelio.shop.mall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.widget.OnWheelScrollListener;
import com.sylelio.shop.mall.widget.WheelView;
import com.sylelio.shop.mall.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ChoiceDateDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "ChoiceDateDialog";

    public static final String EXTRA_MAX_YEAR = "extra.max.year";
    public static final String EXTRA_MAX_MONTH = "extra.max.month";
    public static final String EXTRA_MAX_DAY = "extra.max.day";

    public static final String EXTRA_YEAR = "extra.year";
    public static final String EXTRA_MONTH = "extra.month";
    public static final String EXTRA_DAY = "extra.day";

    public static final String ARGUMENT_YEAR = "argument.year";
    public static final String ARGUMENT_MONTH = "argument.month";
    public static final String ARGUMENT_DAY = "argument.day";


    /**
     * Selected values, not wheel indexes; months are 1..12.
     */
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;

    int MIN_DAY = 1;//默认最小的天
    int MAX_DAY = 31;//默认最大的天


    private final Calendar gregorianCalendar = GregorianCalendar.getInstance();

    /**
     * Evaluated at construction, so the default upper year is the current year; arguments may
     * replace it.
     */
    int MAX_YEAR = gregorianCalendar.get(Calendar.YEAR);//最大年

    int MIN_YEAR = 1910;//最小年
    int MAX_MONTH = 12;//最大月
    int MIN_MONTH = 1;//最小月

    private Activity mActivity;
    private Dialog mDialog;
    private OnChoiceStateChangedListener mOnChoicedListener;

    private WheelView month;
    private WheelView year;
    private WheelView day;

    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter dayAdapter;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach precedes onCreateDialog, so mActivity is already set when the dialog is built.
        mActivity = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(mActivity, R.style.transparentDialog);
        mDialog.setContentView(R.layout.dialog_choice_date);
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = getArguments();
        // Missing date keys fall back to today, with Calendar's 0-based month turned into 1..12.
        // Missing max keys, or no bundle at all, keep MAX_YEAR this year, MAX_MONTH 12 and MAX_DAY 31.
        if (bundle != null) {
            defaultYear = bundle.getInt(ARGUMENT_YEAR, calendar.get(Calendar.YEAR));
            defaultMonth = bundle.getInt(ARGUMENT_MONTH, calendar.get(Calendar.MONTH) + 1);
            defaultDay = bundle.getInt(ARGUMENT_DAY, calendar.get(Calendar.DAY_OF_MONTH));

            MAX_YEAR = bundle.getInt(EXTRA_MAX_YEAR, gregorianCalendar.get(Calendar.YEAR));
            MAX_MONTH= bundle.getInt(EXTRA_MAX_MONTH, MAX_MONTH);
            MAX_DAY = bundle.getInt(EXTRA_MAX_DAY, MAX_DAY);
        }
        // Saved state is read after the arguments so a restored selection wins over the caller's
        // starting date; the limits still come only from the arguments.
        if (savedInstanceState != null) {
            defaultYear = savedInstanceState.getInt(EXTRA_YEAR, calendar.get(Calendar.YEAR));
            defaultMonth= savedInstanceState.getInt(EXTRA_MONTH, calendar.get(Calendar.MONTH) + 1);
            defaultDay = savedInstanceState.getInt(EXTRA_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        }
        initViews();
        return mDialog;
    }

    private void initViews() {
        year = (WheelView) mDialog.findViewById(R.id.wv_dialog_choice_date_year);
        // Wheel index i shows MIN+i, so index 0 is MIN_YEAR and the last is MAX_YEAR; the scroll
        // listeners and onClick convert back with getValue.
        yearAdapter = new NumericWheelAdapter(mActivity, MIN_YEAR, MAX_YEAR, "%d 年");
        yearAdapter.setItemResource(R.layout.view_date_choicer_content);
        yearAdapter.setItemTextResource(R.id.tv_view_date_choicer_content);

        year.setViewAdapter(yearAdapter);
        year.setCyclic(true);
        year.addScrollingListener(new YearScrollChangedListener());

        month = (WheelView) mDialog.findViewById(R.id.wv_dialog_choice_date_month);
        monthAdapter = new NumericWheelAdapter(mActivity, MIN_MONTH, MAX_MONTH, "%d 月");
        monthAdapter.setItemResource(R.layout.view_date_choicer_content);
        monthAdapter.setItemTextResource(R.id.tv_view_date_choicer_content);
        month.setViewAdapter(monthAdapter);
        month.setCyclic(true);
        month.addScrollingListener(new MonthScrollChangedListener());

        day = (WheelView) mDialog.findViewById(R.id.wv_dialog_choice_date_day);
        dayAdapter = new NumericWheelAdapter(mActivity, MIN_DAY, MAX_DAY, "%d 日");
        dayAdapter.setItemResource(R.layout.view_date_choicer_content);
        dayAdapter.setItemTextResource(R.id.tv_view_date_choicer_content);
        day.setViewAdapter(dayAdapter);
        day.setCyclic(true);

        mDialog.findViewById(R.id.tv_dialog_choice_sex_choice).setOnClickListener(this);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        // Positions are set through post so they run later on the view's message queue rather than
        // during dialog creation. Each converts a value to an index, e.g. defaultMonth 3 becomes
        // index 2, and values below the minimum clamp to index 0.
        day.post(new Runnable() {
            @Override
            public void run() {
                day.setCurrentItem(Math.max(defaultDay - MIN_DAY, 0));
            }
        });

        month.post(new Runnable() {
            @Override
            public void run() {
                month.setCurrentItem(Math.max(defaultMonth - MIN_MONTH, 0));
            }
        });

        year.post(new Runnable() {
            @Override
            public void run() {
                year.setCurrentItem(Math.max(defaultYear - MIN_YEAR, 0));
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores values rather than indexes, matching what onCreateDialog reads back into the
        // defaults.
        outState.putInt(EXTRA_YEAR, yearAdapter.getValue(year.getCurrentItem()));
        outState.putInt(EXTRA_MONTH, monthAdapter.getValue(month.getCurrentItem()));
        outState.putInt(EXTRA_DAY, dayAdapter.getValue(day.getCurrentItem()));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Log.i(TAG, "onCancel");
        if (mOnChoicedListener != null) {
            mOnChoicedListener.onChoiceCancel();
        }
    }

    public void setOnChoiceChangedListener(OnChoiceStateChangedListener listener) {
        mOnChoicedListener = listener;
    }

    public void refreshDays(int year, int month) {
        Log.i(TAG, "calc before: year == "+year+"    month == "+month+"  day == 1");
        // Setting day 1 of the requested month lets getActualMaximum return that month's length:
        // month 4 gives 30, and February gives 28 or 29 depending on the year.
        gregorianCalendar.set(year, month - 1, 1);
        Log.i(TAG, "calc after: year == "+gregorianCalendar.get(Calendar.YEAR)+"    month == "+(gregorianCalendar.get(Calendar.MONTH) + 1)+"     day == "+gregorianCalendar.get(Calendar.DAY_OF_MONTH));
        int maxDay = gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A fresh adapter replaces the day wheel's items, so the day range becomes 1..maxDay
        // rather than the MAX_DAY given in the arguments.
        dayAdapter = new NumericWheelAdapter(mActivity, MIN_DAY, maxDay, "%d 日");
        dayAdapter.setItemResource(R.layout.view_date_choicer_content);
        dayAdapter.setItemTextResource(R.id.tv_view_date_choicer_content);
        day.setCyclic(true);
        day.setViewAdapter(dayAdapter);
        // Resetting to now keeps the shared calendar ready for the next set call.
        gregorianCalendar.setTime(new Date());
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mOnChoicedListener != null) {
            // Values are read through each wheel's current adapter, which for the day wheel may be
            // the one refreshDays installed.
            int year = ((NumericWheelAdapter) this.year.getViewAdapter()).getValue(this.year.getCurrentItem());
            int month = ((NumericWheelAdapter) this.month.getViewAdapter()).getValue(this.month.getCurrentItem());
            int day = ((NumericWheelAdapter) this.day.getViewAdapter()).getValue(this.day.getCurrentItem());
            // set(year, month, day) leaves hour, minute, second and millisecond as they were, so
            // millisecond carries the time of day from the calendar's last reset rather than
            // midnight.
            gregorianCalendar.set(year, month - 1, day);
            long millisecond = gregorianCalendar.getTime().getTime();
            mOnChoicedListener.onDateChoiced(year, month, day, millisecond);
            gregorianCalendar.setTime(new Date());
        }
    }

    public interface OnChoiceStateChangedListener {

        void onDateChoiced(int year, int month, int day, long millisecond);

        void onChoiceCancel();
    }

    private class YearScrollChangedListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only scroll completion triggers a rebuild; the current values of both wheels are
            // read because the day count depends on year and month together.
            int intYear = ((NumericWheelAdapter) wheel.getViewAdapter()).getValue(wheel.getCurrentItem());
            int intMonth = ((NumericWheelAdapter) month.getViewAdapter()).getValue(month.getCurrentItem());
            refreshDays(intYear, intMonth);
        }


    }

    private class MonthScrollChangedListener implements OnWheelScrollListener {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Same recomputation as the year listener, so a month change such as moving to
            // February shrinks the day wheel.
            int newValue = year.getCurrentItem();
            int intYear = ((NumericWheelAdapter) year.getViewAdapter()).getValue(newValue);
            int intMonth = ((NumericWheelAdapter) wheel.getViewAdapter()).getValue(month.getCurrentItem());
            refreshDays(intYear, intMonth);
        }
    }
}
