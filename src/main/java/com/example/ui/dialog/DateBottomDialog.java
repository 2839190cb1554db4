/*
 * Shows a bottom date picker made of year, month and day wheels, each a RecyclerView driven by a
 * PickerLayoutManager and filled by DateWheelAdapter. The year wheel spans the current year minus
 * 100 up to the current year, and the open flags in the arguments decide which wheels are visible;
 * hidden wheels still hold a position that feeds the result. Scroll calls and picker scrolls on
 * the year and month wheels post this Runnable, whose run() resizes the day list to the length of
 * the picked month. The confirm button turns the picked positions into a year, a 1-based month and
 * a 1-based day for DateSelectListener, and the cancel button reports onCancel; both then dismiss.
 */
package com.example.ui.dialog;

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
import android.widget.TextView;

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
 * 功能：底部日期选择框（单类型滚轮 - 单级联动 - 级联）
 */
public class DateBottomDialog extends BaseMvpDialogFragment implements Runnable, PickerLayoutManager.OnPickerScrollListener{
    public TextView unselectButton; // 取消按钮
    public TextView selectButton; // 确认按钮
    public RecyclerView yearRecycler; // 年选项列表
    public RecyclerView monthRecycler; // 月选项列表
    public RecyclerView dayRecycler; // 日选项列表
    /**
     * The three managers are the only source of the picked positions, read both by the confirm
     * button and by run().
     */
    public PickerLayoutManager yearLayoutManager;
    public PickerLayoutManager monthLayoutManager;
    public PickerLayoutManager dayLayoutManager;
    public DateWheelAdapter yearAdapter;
    public DateWheelAdapter monthAdapter;
    public DateWheelAdapter dayAdapter;

    /**
     * When null, confirm closes the dialog without reading any wheel and cancel just closes it.
     */
    public DateSelectListener listener;
    /**
     * Both are set in initView from the current year. A year Y gives Y-100..Y, which is 101
     * entries, and a year-wheel position p maps to startYear + p.
     */
    public int startYear; // 周期开始年份
    public int endYear; // 周期结束年份

    /**
     * Read from the arguments in initView. Every factory stores a Bundle, so unset flags fall
     * back to their defaults: year shown, month and day hidden.
     */
    public boolean openMonth; // 是否打开月选择
    public boolean openDay; // 是否打开日选择
    public boolean openYear; // 是否打开年选择


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * factories pass options through arguments instead.
     */
    public DateBottomDialog() { }

    public static DateBottomDialog newInstance() {
        Bundle args = new Bundle();
        DateBottomDialog fragment = new DateBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keys written here must match the ones read in initView; a flag left out falls back to
     * its default there.
     */
    public static DateBottomDialog newInstanceWithOpenFlags(boolean openYear, boolean openMonth, boolean openDay) {
        Bundle args = new Bundle();
        args.putBoolean("isOpenYear", openYear);
        args.putBoolean("isOpenMonth", openMonth);
        args.putBoolean("isOpenDay", openDay);
        DateBottomDialog fragment = new DateBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the month flag is stored, so the year wheel stays shown and the day wheel hidden.
     */
    public static DateBottomDialog newInstanceWithMonth(boolean openMonth) {
        Bundle args = new Bundle();
        args.putBoolean("isOpenMonth", openMonth);
        DateBottomDialog fragment = new DateBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        // Transparent, full-width window anchored to the bottom; back presses and outside touches
        // cannot close it.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 仅支持100年
        startYear= Calendar.getInstance(Locale.CHINA).get(java.util.Calendar.YEAR) - 100;
        endYear=Calendar.getInstance(Locale.CHINA).get(java.util.Calendar.YEAR);
        unselectButton = view.findViewById(R.id.tv_unselect_date);
        unselectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        selectButton = view.findViewById(R.id.tv_select_date);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener == null) {
                    dismiss();
                    return;
                }
                // Positions are 0-based: year position p gives startYear + p, and month or day
                // position 0 gives 1, so picking the third month reports month 3.
                int year = startYear + yearLayoutManager.getPickedPosition();
                int month = monthLayoutManager.getPickedPosition() + 1;
                int day = dayLayoutManager.getPickedPosition() + 1;
                listener.onDateSelected(year, month, day);
                dismiss();
            }
        });

        yearRecycler = view.findViewById(R.id.rv_date_year);
        monthRecycler = view.findViewById(R.id.rv_date_month);
        dayRecycler = view.findViewById(R.id.rv_date_day);

        // 单类型滚轮
        Bundle arguments = getArguments();
        // Without arguments the flags stay false and the wheel visibility is left as the layout
        // defines it.
        if (arguments != null) {
            openYear = arguments.getBoolean("isOpenYear", true);
            openMonth = arguments.getBoolean("isOpenMonth", false);
            openDay = arguments.getBoolean("isOpenDay", false);
            int yearVisibility = openYear ? View.VISIBLE : View.GONE;
            yearRecycler.setVisibility(yearVisibility);
            // Each visibility change is also passed to VdsAgent, in the same way as the clicks.
            VdsAgent.onSetViewVisibility(yearRecycler, yearVisibility);
            int monthVisibility = openMonth ? View.VISIBLE : View.GONE;
            monthRecycler.setVisibility(monthVisibility);
            VdsAgent.onSetViewVisibility(monthRecycler, monthVisibility);
            int dayVisibility = openDay ? View.VISIBLE : View.GONE;
            dayRecycler.setVisibility(dayVisibility);
            VdsAgent.onSetViewVisibility(dayRecycler, dayVisibility);
        }

        //创建Adapter
        yearAdapter = new DateWheelAdapter(getContext());
        monthAdapter = new DateWheelAdapter(getContext());
        dayAdapter = new DateWheelAdapter(getContext());

        //年、月、日数据
        List<String> yearList = new ArrayList<>(10);
        for (int i = startYear; i <= endYear; i++) {
            yearList.add(i + " 年");
        }

        List<String> monthList = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthList.add(i + " 月");
        }

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The first day list follows the current month's length, for example 30 entries in a
        // 30-day month; run() corrects it once the wheels report their picked month.
        List<String> dayList = new ArrayList<>(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            dayList.add(i + " 日");
        }

        //添加数据源
        yearAdapter.setItems(yearList);
        monthAdapter.setItems(monthList);
        dayAdapter.setItems(dayList);

        //创建LayoutManager
        yearLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        monthLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        dayLayoutManager = new PickerLayoutManager.Builder(getContext()).build();

        //配置RecyclerView
        yearRecycler.setLayoutManager(yearLayoutManager);
        monthRecycler.setLayoutManager(monthLayoutManager);
        dayRecycler.setLayoutManager(dayLayoutManager);
        yearRecycler.setAdapter(yearAdapter);
        monthRecycler.setAdapter(monthAdapter);
        dayRecycler.setAdapter(dayAdapter);

        // 默认初始化当年，当月，当日
        scrollYearTo(calendar.get(Calendar.YEAR));
        scrollMonthTo(calendar.get(Calendar.MONTH)+1);
        scrollDayTo(calendar.get(Calendar.DATE));
        // Only year and month scrolls need to rebuild the day list, since the month length depends
        // on nothing else.
        yearLayoutManager.setOnPickerScrollListener(this);
        monthLayoutManager.setOnPickerScrollListener(this);
    }

    // 控制年的滚轮位置
    public void scrollYearTo(int selectYear){
        // Out-of-range years are clamped: a year before startYear goes to position 0 and one after
        // endYear to the last entry, position 100.
        int position = selectYear - startYear;
        if (position < 0) {
            position = 0;
        } else if (position > yearAdapter.getDataSize() - 1) {
            position = yearAdapter.getDataSize() - 1;
        }
        yearRecycler.scrollToPosition(position);
        postDayUpdate();
    }

    // 控制月的滚轮位置
    public void scrollMonthTo(int selectMonth){
        // Months are 1-based here, so 1 maps to position 0 and anything above 12 maps to position
        // 11.
        int position = selectMonth - 1;
        if (position < 0) {
            position = 0;
        } else if (position > monthAdapter.getDataSize() - 1) {
            position = monthAdapter.getDataSize() - 1;
        }
        monthRecycler.scrollToPosition(position);
        postDayUpdate();
    }

    // 控制日的滚轮位置
    public void scrollDayTo(int selectDay){
        // Clamped against the current day list, so day 31 lands on the last entry when the list
        // holds only 30 days.
        int position = selectDay - 1;
        if (position < 0) {
            position = 0;
        } else if (position > dayAdapter.getDataSize() - 1) {
            position = dayAdapter.getDataSize() - 1;
        }
        dayRecycler.scrollToPosition(position);
        postDayUpdate();
    }

    // 更新日列表的刷新
    public final void postDayUpdate() {
        // Removing before posting leaves at most one pending run() on the year wheel's queue, so
        // several scroll calls in one pass cause a single day-list check.
        yearRecycler.removeCallbacks(this);
        yearRecycler.post(this);
    }

    @Override
    public void onPickerScrolled(RecyclerView recyclerView, int state) {
        postDayUpdate();
    }

    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // The month position is 0-based, which is what Calendar.set expects, unlike the +1 used
        // when confirming. Fixing the day at 1 keeps the lenient calendar from rolling into the
        // next month, as setting day 31 with February would.
        calendar.set(startYear + yearLayoutManager.getPickedPosition(), monthLayoutManager.getPickedPosition(), 1); // 1号无影响

        // For February in a leap year maxDay is 29, so a 31-entry day list is replaced with 29
        // entries.
        int maxDay = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // An unchanged length means there is nothing to rebuild, for example when switching
        // between two 31-day months.
        if (dayAdapter.getDataSize() == maxDay) {
            return;
        }

        List<String> dayList = new ArrayList<>(maxDay);
        for (int i = 1; i <= maxDay; i++) {
            dayList.add(i + " 日");
        }
        dayAdapter.setItems(dayList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_date;
    }

    /**
     * month runs from 1 to 12 and day is 1-based; year lies between startYear and endYear.
     */
    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);

        void onCancel();
    }

    /**
     * Replaces any earlier listener and returns the one given, so the call can be used inline.
     */
    public DateSelectListener setListener(DateSelectListener listener) {
        this.listener = listener;
        return listener;
    }

    @Override
    public void initListener(View view) {
    }

    /**
     * Adapter for a single wheel: the items are labelled strings such as "5 月", and each row shows
     * one item's text.
     */
    public static final class DateWheelAdapter extends BusinessBaseAdapter<String> {

        public DateWheelAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public PickerItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder takes no parent; it passes the picker_item layout id to BaseViewHolder
            // and looks up its text view from there.
            return new PickerItemHolder();
        }
        public final class PickerItemHolder extends BaseViewHolder {

            public final TextView nameView;

            public PickerItemHolder() {
                super(R.layout.picker_item);
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void bindItem(int position) {
                // Shows the item string unchanged; the label suffix is added when the lists are
                // built.
                String info = getItem(position);
                nameView.setText(info);
            }
        }
    }
}
