/*
 * Runs the sports home screen. initView only finds views and wires taps: two of them open measured
 * drop-down popups, and the rest push other pages through showFragment. initData and
 * onHiddenChanged each make the same two presenter calls. sportsDataRespond turns a
 * NutritionSummary into texts, a tip, a bar max and a bar target. animateProgress moves the
 * untouchable bar to that target. showMedals keeps the medal count and list that the medal entry
 * later hands to MedalFragment.
 */
package com.example.exerciseui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.popup.HealthyExplainPopup;
import com.example.exerciseui.popup.NutrientIntakeRatioPopup;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.HeatView;
import com.nornenix.future.MedalAdapter;
import com.nornenix.future.NutritionSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 运动主界面，展示热量摄入、运动入口和勋章信息
 */
public class SportsFragment extends BaseMvpFragment implements HeatView {

    /**
     * 卡路里的控件
     */
    public TextView kcalText;
    /**
     * 建议摄入热量
     */
    public TextView proposalKcalText;
    /**
     * 当天摄入热量
     */
    public TextView todayIngestionText;
    /**
     * 瘦身计划提示
     */
    public TextView svelteText;

    /**
     * 进度条相关
     */
    public SeekBar progressSeekBar;

    /**
     * 四种运动的控件
     */
    public LinearLayout runLayout;

    public LinearLayout skippingRopeLayout;

    public LinearLayout swimmingLayout;

    public LinearLayout stepOnItLayout;

    /**
     * 健康提示
     */
    public ImageView healthyExplainIcon;

    /**
     * 营养摄入比例信息提示
     */
    public ImageView nutrientTipIcon;

    /**
     * 今日摄入
     */
    public ImageView todayIntakeBg;

    /**
     * 勋章模块
     */
    public RecyclerView medalRecycler;

    public MedalAdapter medalAdapter;

    public TextView medalNumberText;

    public ImageView medalEntryIcon;

    public ValueAnimator progressAnimator;

    /**
     * Indexed by the intake case in sportsDataRespond: 0 for zero intake, 1 above 2000, and 2 for
     * anything between. tipBackgrounds uses the same indices, so both arrays must keep the same
     * order and length.
     */
    public String[] tipTexts = new String[]{"添加饮食，开启今日瘦身计划",
            "今日摄入过多，但要适度运动哦", "不怕苦、不怕累、肉肉和我说拜拜"};

    public int tipBackgrounds[] = new int[]{R.drawable.shape_project_svelte_bg, R.drawable.shape_project_svelte_bg_off,
            R.drawable.shape_project_svelte_bg_on};

    /**
     * Count from the last non-null showMedals call. It is read only when the medal entry is
     * tapped.
     */
    public int medalNumber = 0;

    /**
     * showMedals swaps in the bean's own list, so this field ends up holding that bean's list
     * rather than a list of this fragment's own.
     */
    public List<MedalBean> medals = new ArrayList<>();

    /**
     * Written only by sportsDataRespond: true after a zero intake, false after a positive one. It
     * starts false, so the tip ignores taps until a zero-intake summary arrives.
     */
    public boolean heatCalcEnabled = false;

    /**
     * Target of the most recent animateProgress call. The next call starts from it, so the bar
     * moves on from where it was last headed.
     */
    public int progress = 0;

    /**
     * Creates the fragment with an empty Bundle; the figures it shows arrive later through the
     * HeatView callbacks.
     */
    public static SportsFragment newInstance() {
        Bundle args = new Bundle();
        SportsFragment fragment = new SportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sizes the R.id.v_status spacer to the status bar and asks for dark status bar icons, on top
     * of the base setup.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    /**
     * Makes the same two presenter requests that onHiddenChanged repeats each time the fragment is
     * shown again.
     */
    @Override
    public void initData() {
        super.initData();
        this.presenter.saveSports();
        this.presenter.initMedals();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_4;
    }

    /**
     * Assigned in addPresenters and added to the list passed in. It is null before that, which
     * onHiddenChanged checks.
     */
    public SportsPresenter3 presenter;

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter3(getContext());
        presenters.add(presenter);
    }


    /**
     * Only looks up views and sets listeners. The numbers, tip text, bar and medals are filled in
     * later by sportsDataRespond and showMedals.
     */
    @Override
    public void initView(final View view) {
        kcalText = view.findViewById(R.id.tv_Kcal);
        proposalKcalText = view.findViewById(R.id.tv_proposal_Kcal);
        todayIngestionText = view.findViewById(R.id.tv_today_all_ingestion);
        svelteText = view.findViewById(R.id.tv_project_svelte);
        svelteText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tip only leads to the heat calculation page after the last summary reported
                // zero intake.
                if (!heatCalcEnabled) {
                    return;
                }
                showFragment(HeatCalculationFragment.newInstance());

            }
        });

        progressSeekBar = view.findViewById(R.id.id_SeekBar);
        // Returning true consumes every touch, so the user can never drag the bar; its progress
        // changes only through animateProgress.
        progressSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Default scale of 2000, the same cap showNutritionSummary applies to intake above 2000.
        progressSeekBar.setMax(2000);
        /**
         * 运动初始化控件
         */
        runLayout = view.findViewById(R.id.ll_sport_run);
        skippingRopeLayout = view.findViewById(R.id.ll_skipping_rope);
        swimmingLayout = view.findViewById(R.id.ll_swimming);
        stepOnItLayout = view.findViewById(R.id.ll_step_on_it);

        healthyExplainIcon = view.findViewById(R.id.img_healthy_explain);
        healthyExplainIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HealthyExplainPopup healthyExplainPopup = new HealthyExplainPopup(getContext());
                // The content is measured in EXACTLY mode at the display size before showing, so
                // the width used for the offset is available.
                healthyExplainPopup.getContentView().measure(
                        measureDimension(
                                getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth()),
                        measureDimension(
                                getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight()));
                int popupWidth = healthyExplainPopup.getContentView().getMeasuredWidth();
                int height = healthyExplainIcon.getHeight();
                // Shifts the popup left so it extends four icon heights past the icon's left edge.
                // For example, a width of 600 and a height of 40 give -(600 - 160) = -440.
                int offset = -(popupWidth - height * 4);
                // The icon's height as the y offset drops the popup one icon height below the
                // anchor's bottom edge.
                PopupWindowCompat.showAsDropDown(healthyExplainPopup, healthyExplainIcon, offset, height, Gravity.START);
            }
        });

        nutrientTipIcon = view.findViewById(R.id.img_nutrient_intake_ratio_tip);
        nutrientTipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NutrientIntakeRatioPopup nutrientIntakeRatioPopup = new NutrientIntakeRatioPopup(getContext());
                nutrientIntakeRatioPopup.getContentView().measure(
                        measureDimension(
                                getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth()),
                        measureDimension(
                                getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight())
                );
                int popWidth = nutrientIntakeRatioPopup.getContentView().getMeasuredWidth();
                int heightIcon = nutrientTipIcon.getHeight();
                // Same placement rule as the health popup, but with eight icon heights, e.g. 600
                // and 40 give -(600 - 320) = -280.
                int offsetX = -(popWidth - heightIcon * 8);
                PopupWindowCompat.showAsDropDown(nutrientIntakeRatioPopup, nutrientTipIcon, offsetX, heightIcon, Gravity.START);
            }
        });

        todayIntakeBg = view.findViewById(R.id.img_today_intake_bg);
        todayIntakeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Unlike the tip text, this background opens the heat calculation page every time,
                // whatever heatCalcEnabled is.
                showFragment(HeatCalculationFragment.newInstance());
            }
        });

        // All four entries share onClick below. The layout fields must already be assigned at this
        // point, or the identity checks there would never match.
        runLayout.setOnClickListener(this::onClick);
        skippingRopeLayout.setOnClickListener(this::onClick);
        swimmingLayout.setOnClickListener(this::onClick);
        stepOnItLayout.setOnClickListener(this::onClick);

        medalRecycler = view.findViewById(R.id.rv_medal_recycler);
        medalNumberText = view.findViewById(R.id.tv_medal_number);
        medalAdapter = new MedalAdapter();
        // Horizontal and not reversed, so medals scroll sideways in list order.
        medalRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        medalRecycler.setAdapter(medalAdapter);
        medalAdapter.bindRecyclerView(medalRecycler);

        medalEntryIcon = view.findViewById(R.id.img_sports_3_in);
        medalEntryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MedalFragment medalFragment = MedalFragment.newInstance();
                // The count and list are handed over as they stand at click time. Later
                // showSportMedals calls do not update a page that is already open.
                medalFragment.setMedalNumber(medalNumber);
                medalFragment.setMedals(medals);
                showFragment(medalFragment);
            }
        });

    }


    /**
     * A view that matches none of the four entries does nothing.
     */
    public void onClick(View view) {
        // One handler serves all four sport entries and picks the page by comparing view identity.
        VdsAgent.lambdaOnClick(view);
        if (view == runLayout) {
            showFragment(RunningPageFragment.newInstance(RunningPageFragment.TYPE_RUN));
        } else if (view == stepOnItLayout) {
            showFragment(RunningPageFragment.newInstance(RunningPageFragment.TYPE_STEP_ON_IT));
        } else if (view == skippingRopeLayout) {
            // Skipping rope and swimming share one check-in page, chosen by index 0 or 1.
            showFragment(SportsCheckInFragment.newInstance(0));
        } else if (view == swimmingLayout) {
            showFragment(SportsCheckInFragment.newInstance(1));
        }
    }

    /**
     * Passes this fragment together with the new one to the host's switchFragment.
     */
    public void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // When the host is not a BaseMvpActivity, navigation silently does nothing.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).switchFragment(this, fragment);
        }
    }

    /**
     * The HeatView callbacks from here to showError are empty. This screen reacts only to
     * sportsDataRespond and showMedals.
     */
    @Override
    public void showMovementData(List<MovementDataBean> list) {
    }


    @Override
    public void showStapleFoods(List<StapleFoodBean> list) {

    }

    @Override
    public void showVegetables(List<VegetablesBean> list) {

    }

    @Override
    public void showProteins(List<ProteinBean> list) {

    }

    public void hideLoading() {

    }

    public void showLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void sportsDataRespond(NutritionSummary nutritionSummary) {
        // A null summary leaves the whole screen as it was.
        if (nutritionSummary != null) {
            // Today's intake decides the bar's max, the
            // tip, and whether tapping the tip opens the heat calculation page.
            final double todayIntake = nutritionSummary.getTotalEnergy();
            // For zero intake the bar animates from 0 to 1000, half of the 2000 max. The later
            // animation checks need a positive intake, so this is the only animation on this path.
            if (todayIntake == 0) {
                svelteText.setText(tipTexts[0]);
                svelteText.setBackgroundResource(tipBackgrounds[0]);
                heatCalcEnabled = true;
                progressSeekBar.setMax(2000);
                animateProgress(0, 1000);
            } else if (todayIntake > 0 && todayIntake <= 2000) {
                progressSeekBar.setMax((int) todayIntake);
                svelteText.setText(tipTexts[2]);
                svelteText.setBackgroundResource(tipBackgrounds[2]);
                heatCalcEnabled = false;
            } else if (todayIntake > 2000) {
                progressSeekBar.setMax(2000);
                svelteText.setText(tipTexts[1]);
                svelteText.setBackgroundResource(tipBackgrounds[1]);
                heatCalcEnabled = false;
            }
            // A negative total matches no branch above, so the tip, max and heatCalcEnabled keep
            // their old values and only the texts change. The kcal value is truncated to int and
            // used both for display and for the target.
            int burnedKcal = (int) nutritionSummary.getKcal();
            // Intake is shown truncated, e.g. 1500.7 gives "1500kcl".
            todayIngestionText.setText(String.format("%dkcl", (int) todayIntake));
            // Shows half the intake with one decimal, e.g. 1500 gives "750.0kcl".
            proposalKcalText.setText(String.format("%.1fkcl", todayIntake / 2.0));
            kcalText.setText(String.format("%dkcl", burnedKcal));
            // With a zero kcal value the bar runs from the last target to its current max. For
            // example, an intake of 1500 sets the max to 1500 and fills the bar completely.
            if (todayIntake > 0 && burnedKcal == 0) {
                animateProgress(progress, progressSeekBar.getMax());
            } else if (todayIntake > 0 && burnedKcal > 0) {
                // Target is intake minus twice the kcal value, e.g. 1500 - 2 * 400 = 700. A
                // negative result is clamped to 0 by the SeekBar, and a result above the max is
                // clamped to the max.
                animateProgress(progress, (int) todayIntake - 2 * burnedKcal);
            }
        }
    }

    /**
     * Moves the bar from beforeProgress to proposalKcal with linear timing. Each frame writes the
     * animated int to the SeekBar, which keeps it within 0 to max.
     */
    public final void animateProgress(int beforeProgress, int proposalKcal) {
        // Stops any running animation so two animators never drive the bar at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // The target is stored before animating, so the next call starts from this target even if
        // this run is cancelled partway.
        progress = proposalKcal;
        progressAnimator = ValueAnimator.ofInt(beforeProgress, proposalKcal);
        progressAnimator.setInterpolator(new LinearInterpolator());
        // Always two seconds whatever the distance, so 0 to 2000 moves twenty times faster than
        // 700 to 800.
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt produces Integer values, so the cast holds.
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                progressSeekBar.setProgress(animatedValue);
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (progressAnimator != null) {
                    progressAnimator.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        progressAnimator.start();
    }

    @Override
    public void showMedals(SportMedalBean medalBean) {
        // A null bean keeps the previous count, list and display.
        if (medalBean == null) {
            return;
        }
        if (medals == null) {
            medals = new ArrayList<>();
        }
        // The old list is emptied before the field is pointed at the bean's list. The adapter then
        // receives that same list instance.
        medals.clear();
        this.medalNumber = medalBean.getMedalNumber();
        this.medals = medalBean.getMedalBeanList();
        // The text shows the bean's count, which is not derived from the list's size.
        medalNumberText.setText(String.valueOf(medalNumber));
        medalAdapter.setData(medals);
    }

    /**
     * -2 时不限制测量尺寸，否则按给定尺寸精确测量
     */
    /** Back on screen (a page opened from here was closed): today's figures and medals again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is checked because a visibility change that comes before addPresenters must
        // make no request.
        if (!hidden && presenter != null) {
            presenter.saveSports();
            presenter.initMedals();
        }
    }

    /**
     * Both callers pass display width and height, which are never -2 in practice, so the popups
     * are measured in EXACTLY mode at screen size.
     */
    public final int measureDimension(int size) {
        // -2 is the WRAP_CONTENT value.
        int origin = ViewGroup.LayoutParams.WRAP_CONTENT;
        int temMode = 0;
        if (size == origin) {
            temMode = View.MeasureSpec.UNSPECIFIED;
        } else {
            temMode = View.MeasureSpec.EXACTLY;
        }
        // getSize strips any mode bits, so a display width of 1080 becomes an EXACTLY spec of size
        // 1080.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), temMode);
    }

}
