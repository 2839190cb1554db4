/*
 * Settings screen that wires each row of the layout to an action: privacy pages, sub-screens, a
 * cache dialog, account deletion, permission prompts and a daily calendar check-in reminder.
 * initView looks up the views, makes this fragment their click listener, fills static text, shows
 * the current cache size and decides from the last saved reminder date whether the reminder switch
 * is visible. onClick then routes each tap by view id; the reminder and update rows first request
 * runtime permissions and act in the callback. Two EventBus subscribers react on the main thread
 * to logout and cache-cleared events, by popping back or by refreshing the cache size.
 */
package com.nornenix.future.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.CacheUtils;
import com.nornenix.future.CacheClearedEvent;
import com.nornenix.future.DateFormatter;
import com.nornenix.future.EventTracker;
import com.nornenix.future.PermissionCallback;
import com.nornenix.future.PermissionRequest;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;
import com.nornenix.future.ReminderDialogs;
import com.nornenix.future.SettingView;
import org.greenrobot.eventbus.Subscribe;
import com.nornenix.future.ToastUtils;
import com.nornenix.future.bean.event.LogoutEvent;
import com.nornenix.future.mvp.presenter.ISettingPresenter;
import com.nornenix.future.mvp.view.activity.SecurityPrivacyActivity;
import com.nornenix.future.mvp.view.activity.UserPrivacyActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own View.OnClickListener so one onClick switch serves every row registered in
 * initView; sendMail is wired separately by SettingFragment_ViewBinding.
 */
public class SettingFragment extends BaseMvpFragment implements SettingView, View.OnClickListener {
    public RelativeLayout rlAccount;
    public RelativeLayout rlNotice;
    public RelativeLayout rlAboutUs;
    public RelativeLayout rlUserPrivacy;
    public RelativeLayout rlSecurityPrivacy;
    public RelativeLayout rlUpdate;
    public TextView tvTitle;
    public RelativeLayout rlShare;
    public RelativeLayout rlDeleteAccount;
    public ImageView ivLogout;
    public RelativeLayout rlClearCache;
    public TextView tvCacheSize;
    public TextView tvVersion;
    /**
     * Created in addPresenters and handed to the base fragment through its presenter list.
     */
    public ISettingPresenter presenter;
    /**
     * Reminder switch: initView shows the closed image when no reminder date is stored, and hides
     * the switch while the last stored date is recent enough.
     */
    public ImageView ivCheckInRemind;


    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 在日历中添加每天 8 点的签到提醒
     */
    public final void enableCheckInRemind() {
        // Keeps today's date and sets the time to 08:00:00.000, even if eight o'clock has already
        // passed; the same millis serve as both start and end of the event.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // addCalendarEvent reports success as a boolean; on success the date is saved so initView
        // can hide the switch later, and on failure the switch image goes back to closed.
        if (ReminderDialogs.addCalendarEvent(getActivity(),
                "【示例应用】签到啦，一大波金币在等你拿~",
                "每天签到打卡，连续金币领不停",
                calendar.getTimeInMillis(), calendar.getTimeInMillis())) {
            // Saved with the same yyyy-MM-dd pattern that initView parses back.
            PrivacyHelper.saveCheckInDate(DateFormatter.formatNow("yyyy-MM-dd"));
            toast("签到提醒已开启！");
            ivCheckInRemind.setVisibility(View.GONE);
            EventTracker.track("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        } else {
            toast("请在权限管理中开启日历读写权限");
            ivCheckInRemind.setImageResource(R.drawable.swich_close);
        }
    }

    /**
     * Called by the base fragment with the inflated layout; each result is used at once, so every
     * id must exist in frag_setting.
     */
    @Override
    public void initView(View view) {
        rlAccount = view.findViewById(R.id.rl_account);
        rlAccount.setOnClickListener(this);
        TextView textView = view.findViewById(2131297741);
        rlNotice = view.findViewById(R.id.rl_notice);
        rlNotice.setOnClickListener(this);
        ivCheckInRemind = view.findViewById(R.id.iv_check_in_remind);
        ivCheckInRemind.setOnClickListener(this);
        rlAboutUs = view.findViewById(R.id.rl_about_us);
        rlAboutUs.setOnClickListener(this);
        rlUserPrivacy = view.findViewById(R.id.rl_user_privacy);
        rlUserPrivacy.setOnClickListener(this);
        rlSecurityPrivacy = view.findViewById(R.id.rl_security_privacy);
        rlSecurityPrivacy.setOnClickListener(this);
        rlShare = view.findViewById(R.id.rl_share);
        rlShare.setOnClickListener(this);
        rlUpdate = view.findViewById(R.id.rl_update);
        rlUpdate.setOnClickListener(this);
        rlClearCache = view.findViewById(R.id.rl_clear_cache);
        rlClearCache.setOnClickListener(this);
        ivLogout = view.findViewById(R.id.iv_logout);
        ivLogout.setVisibility(View.GONE);
        ivLogout.setOnClickListener(this);
        tvCacheSize = view.findViewById(R.id.tv_cache_size);
        tvVersion = view.findViewById(R.id.tv_version);
        tvVersion.setText("v1.0.2");
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("设置");
        rlDeleteAccount = view.findViewById(R.id.rl_delete_account);
        rlDeleteAccount.setOnClickListener(this);
        // Final state of the logout icon, overriding the GONE set above; INVISIBLE still reserves
        // its layout space.
        ivLogout.setVisibility(View.INVISIBLE);
        rlDeleteAccount.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlDeleteAccount, View.VISIBLE);
        initData();
        // Runs after tvCacheSize has been found, because refreshCacheSize writes into it.
        refreshCacheSize();

        // Replaces the listener set on rlAccount above, so taps on that row reach only this
        // VdsAgent call and never the onClick switch.
        rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        String lastRemindDate = PrivacyHelper.getCheckInDate();
        try {
            if (TextUtils.isEmpty(lastRemindDate)) {
                ivCheckInRemind.setImageResource(R.drawable.swich_close);
            } else {
                // One is added to the daysBetween result and the switch reappears only when the
                // sum exceeds 7: a result of 7 gives 8 and shows it, while 6 gives 7 and keeps it
                // hidden.
                int dayCount = DateFormatter.daysBetween(DateFormatter.parse(lastRemindDate, "yyyy-MM-dd"), DateFormatter.now("yyyy-MM-dd")) + 1;
                if (dayCount > 7) {
                    ivCheckInRemind.setImageResource(R.drawable.swich_close);
                    ivCheckInRemind.setVisibility(View.VISIBLE);
                } else {
                    ivCheckInRemind.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Shows the dialog on the fragment manager this fragment belongs to, then reports the same
     * show call and tag to VdsAgent.
     */
    public void showCacheDialog() {
        DialogFragment cacheDialogFragment = CacheDialogFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        cacheDialogFragment.show(fragmentManager,"cacheDialogFragment");
        VdsAgent.showDialogFragment(cacheDialogFragment, fragmentManager, "cacheDialogFragment");
    }

    /**
     * 获取缓存的大小
     */
    public void refreshCacheSize() {
        try {
            String cacheSize = CacheUtils.getTotalCacheSize(Objects.requireNonNull(getContext()));
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new ISettingPresenter(getActivity());
        presenters.add(presenter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_setting;
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Called by the generated binding on a debounced click; opens a chooser over apps that handle
     * a mailto SENDTO intent with a preset subject.
     */
    @OnClick(2131296503)
    public void sendMail() {
        String subject = "我要反馈";
        String content = "";
        String emailAddress = "feedback@mail.example";
        Uri uri = Uri.parse("mailto:" + emailAddress);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, content); // 抄送人
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    /**
     * RequiresApi N tells lint callers are on API 24 or above; ids not listed fall through the
     * switch and do nothing.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_check_in_remind:
                // 签到提醒开启
                PermissionRequest calendarPermissions = new PermissionRequest(this);
                // Both calendar permissions are asked for together and the callback gets one
                // Boolean; the event is written only when it is true, otherwise the switch is
                // reset to closed.
                calendarPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).subscribe((PermissionCallback<Boolean>) result -> {
                    if (result) {
                        enableCheckInRemind();
                        EventTracker.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
                    } else {
                        toast("签到提醒需要开启日历读写权限！");
                        EventTracker.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
                        ivCheckInRemind.setImageResource(R.drawable.swich_close);
                    }
                });
                break;

            case R.id.rl_about_us:
                ((BaseMvpActivity)getActivity()).switchFragment(this, AboutUsFragment.newInstance());
                break;
            case R.id.rl_user_privacy:
               UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_security_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.iv_logout:
                popBack();
                break;
            case R.id.rl_delete_account:
                DelAccountFragment.toggle(getActivity().getSupportFragmentManager());
                break;
            case R.id.rl_clear_cache:
                showCacheDialog();
                break;
            case R.id.rl_update:
                // Only the denied case is handled; a granted result does nothing further in this
                // callback.
                PermissionRequest updatePermissions = new PermissionRequest(this);
                updatePermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((PermissionCallback<Boolean>) granted -> {
                            if (!granted) {
                                toast("不添加读写权限，不能进行更新");
                            }
                        });
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * EventBus delivers this on the main thread, so popBack can change the fragment stack
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        popBack();
    }


    /**
     * Recomputes the size with the activity as context on each CacheClearedEvent, then confirms
     * with a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheCleared(CacheClearedEvent cacheClearedEvent) {
        tvCacheSize.setText(CacheUtils.getTotalCacheSize(getActivity()));
        ToastUtils.show("清除完毕");
    }


    @Override
    public void initListener(View view) {

    }

}
