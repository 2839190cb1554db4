/*
 * A dialog anchored to the bottom of the screen that lets the user pick a year, and optionally a
 * month and a day, from three RecyclerView wheels driven by PickerLayoutManager. initView builds
 * the string lists, jumps each wheel to today, then makes this dialog the scroll listener of the
 * year and month wheels. Every jump or scroll calls postDayUpdate, which queues run() to resize
 * the day list for the picked year and month. The confirm button turns the picked positions into a
 * year, a 1-based month and a 1-based day.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.BaseAdapter;
import com.example.base.BusinessBaseAdapter;
import com.example.libmarketui.R;
import com.example.manager.PickerLayoutManager;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog for setting date from YEAR to DAY.
 */
public class DateDialog extends BaseMvpDialogFragment implements Runnable, PickerLayoutManager.OnPickerScrollListener {

    public RecyclerView yearRecycler;
    public RecyclerView monthRecycler;
    public RecyclerView dayRecycler;

    public PickerLayoutManager yearLayoutManager;
    public PickerLayoutManager monthLayoutManager;
    public PickerLayoutManager dayLayoutManager;


    public StringPickerAdapter yearAdapter;
    public StringPickerAdapter monthAdapter;
    public StringPickerAdapter dayAdapter;

    public boolean openMonth;
    /**
     * Neither factory puts isOpenDay into the arguments, so dialogs built through them keep
     * openDay false and hide the day wheel.
     */
    public boolean openDay;


    /**
     * The year wheel covers startYear to endYear inclusive, so position p means year startYear +
     * p.
     */
    public int startYear;
    public int endYear;

    public ImageView closeImage;
    public TextView determineButton;
    public DateSelectedListener listener;

    public static DateDialog newInstance() {
        Bundle args = new Bundle();
        DateDialog fragment = new DateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static DateDialog newInstance(boolean isOpenMonth) {
        Bundle args = new Bundle();
        args.putBoolean("isOpenMonth", isOpenMonth);
        DateDialog fragment = new DateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_year;
    }

    @Override
    public void initView(View view) {

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//把decorView的背景色变为透明，我们自定义的背景会显示出来
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);//去掉padding


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置显示位置
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        //true:外撕对话框消失
        dialog.setCanceledOnTouchOutside(false);
        //false:back键不会消失,为true:back键会消失
        dialog.setCancelable(false);


        // In year Y the range runs from Y-100 to Y, which is 101 entries, with Y at position 100.
        startYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100;
        endYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);


        closeImage = (ImageView) view.findViewById(R.id.img_date_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, the button only closes the dialog. Back
                // and outside touches are also disabled, so nothing else closes it.
                if (listener == null) {
                    dismiss();
                    return;
                }
                listener.onCancel();
                dismiss();
            }
        });
        determineButton = (TextView) view.findViewById(R.id.tv_date_determine);
        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener == null) {
                    return;
                }
                // Year is the base year plus the picked position. The month and day wheels count
                // from 0, so 1 is added to each. For example, positions 100, 1 and 28 give the
                // current year, month 2 and day 29. With no listener set, this button neither
                // reports a date nor dismisses the dialog.
                listener.onDateSet(startYear + yearLayoutManager.getPickedPosition(), monthLayoutManager.getPickedPosition() + 1, dayLayoutManager.getPickedPosition() + 1);
                dismiss();
            }
        });


        yearRecycler = (RecyclerView) view.findViewById(R.id.rv_date_year);
        monthRecycler = (RecyclerView) view.findViewById(R.id.rv_date_month);
        dayRecycler = (RecyclerView) view.findViewById(R.id.rv_date_day);

        // Both factories always set arguments, so the month wheel stays hidden unless isOpenMonth
        // was true. VdsAgent is told about each visibility change right after it is applied.
        Bundle arguments = getArguments();
        if (arguments != null) {
            openMonth = arguments.getBoolean("isOpenMonth", false);
            openDay = arguments.getBoolean("isOpenDay", false);
            int monthVisibility = openMonth ? View.VISIBLE : View.GONE;
            monthRecycler.setVisibility(monthVisibility);
            VdsAgent.onSetViewVisibility(monthRecycler, monthVisibility);
            int dayVisibility = openDay ? View.VISIBLE : View.GONE;
            dayRecycler.setVisibility(dayVisibility);
            VdsAgent.onSetViewVisibility(dayRecycler, dayVisibility);
        }


        yearAdapter = new StringPickerAdapter(getContext());
        monthAdapter = new StringPickerAdapter(getContext());
        dayAdapter = new StringPickerAdapter(getContext());


        ArrayList<String> yearList = new ArrayList<>(10);
        String s = " 年";
        for (int i = startYear; i <= endYear; i++) {
            yearList.add(i + s);
        }
        ArrayList<String> monthList = new ArrayList<>(12);
        String m = " 月";
        for (int i = 1; i <= 12; i++) {
            monthList.add(i + m);
        }

        // The first day count comes from the current month. run() replaces the list once the
        // wheels report their picked year and month.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<String> dayList = new ArrayList<>(days);
        String d = " 日";
        for (int i = 1; i <= days; i++) {
            dayList.add(i + d);
        }

        yearAdapter.setItems(yearList);
        monthAdapter.setItems(monthList);
        dayAdapter.setItems(dayList);


        yearLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        monthLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        dayLayoutManager = new PickerLayoutManager.Builder(getContext()).build();

        yearRecycler.setLayoutManager(yearLayoutManager);
        monthRecycler.setLayoutManager(monthLayoutManager);
        dayRecycler.setLayoutManager(dayLayoutManager);

        yearRecycler.setAdapter(yearAdapter);
        monthRecycler.setAdapter(monthAdapter);
        dayRecycler.setAdapter(dayAdapter);

        // go to today
        scrollYear(cal.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, while scrollMonth expects 1 to 12, hence the +1.
        scrollMonth(cal.get(Calendar.MONTH) + 1);
        scrollDay(cal.get(Calendar.DAY_OF_MONTH));

        // The listeners are attached after the initial jumps, so those jumps rely on their own
        // postDayUpdate calls. The day wheel gets no listener because its position never changes
        // how many days there are.
        yearLayoutManager.setOnPickerScrollListener(this);
        monthLayoutManager.setOnPickerScrollListener(this);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {

    }

    /**
     * Converts a year to a wheel position and clamps it into [0, size-1]. A year before startYear
     * lands on the first entry and a year after endYear on the last.
     */
    public void scrollYear(int year) {
        int position = year - startYear;
        if (position < 0) {
            position = 0;
        } else if (position > yearAdapter.getDataSize() - 1) {
            position = yearAdapter.getDataSize() - 1;
        }

        yearRecycler.scrollToPosition(position);
        postDayUpdate();
    }

    /**
     * The month digits should be in [1,12].
     */
    public void scrollMonth(int month) {
        // Month m maps to position m-1, clamped to the twelve entries, so 0 selects the first
        // month and 13 the last.
        int position = month - 1;
        if (position < 0) {
            position = 0;
        } else if (position > monthAdapter.getDataSize() - 1) {
            position = monthAdapter.getDataSize() - 1;
        }

        monthRecycler.scrollToPosition(position);
        postDayUpdate();
    }

    /**
     * The day digits should be in [1,31].
     */
    public void scrollDay(int day) {
        // Clamped against the current size of the day list, so 31 in a 30-day list selects the
        // 30th.
        int position = day - 1;
        if (position < 0) {
            position = 0;
        } else if (position > dayAdapter.getDataSize() - 1) {
            position = dayAdapter.getDataSize() - 1;
        }

        dayRecycler.scrollToPosition(position);
        postDayUpdate();
    }

    /**
     * Removing any pending run() before posting means that several calls in one pass, such as the
     * three jumps in initView, lead to a single rebuild of the day list when yearRecycler's queue
     * runs next.
     */
    public final void postDayUpdate() {
        yearRecycler.removeCallbacks(this);
        yearRecycler.post(this);
    }

    @Override
    public void onPickerScrolled(RecyclerView recyclerView, int scrollState) {
        postDayUpdate();
    }

    // Rebuilds the day list when the picked year/month has a different number of days
    @Override
    public void run() {
        // Day 1 is set together with year and month so that a current day such as the 31st cannot
        // roll the calendar into the next month before the maximum is read. Calendar months also
        // count from 0, so the month position is passed unchanged. For example, position 1 in a
        // leap year gives 29 days.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.set(startYear + yearLayoutManager.getPickedPosition(), monthLayoutManager.getPickedPosition(), 1);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The list is replaced only when the count differs, so moving between two 31-day months
        // leaves the adapter alone.
        if (dayAdapter.getDataSize() != days) {
            ArrayList<String> dayList = new ArrayList<>(days);
            String d = " 日";
            for (int i = 1; i <= days; i++) {
                dayList.add(i + d);
            }
            dayAdapter.setItems(dayList);
        }
    }


    /**
     * Returns the listener it was given, not the dialog, so further calls cannot be chained on the
     * dialog.
     */
    public DateSelectedListener setListener(DateSelectedListener listener) {
        this.listener = listener;
        return listener;
    }


    public static final class StringPickerAdapter extends BusinessBaseAdapter<String> {

        public StringPickerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PickerViewHolder();
        }

        public final class PickerViewHolder extends BaseAdapter<BaseAdapter<?>.BaseViewHolder>.BaseViewHolder {

            public final TextView nameView;

            /**
             * Passes the picker_item layout to the base holder, then finds tv_picker_name through
             * that holder.
             */
            public PickerViewHolder() {
                super(R.layout.picker_item);

                nameView = (TextView) findViewById(R.id.tv_picker_name);
            }

            @Override
            public void bindItem(int position) {
                nameView.setText(StringPickerAdapter.this.getItem(position));
            }
        }
    }


    public interface DateSelectedListener {

        void onCancel();

        /**
         * Receives the full year, a month from 1 to 12 and a day starting at 1, as computed by the
         * confirm button.
         */
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }
}
