/*
 * Shows a dialog after a target is reached, in one of two layouts: a small one, or a larger one
 * with a medal image and name. The dialog can't be cancelled. initView picks the layout first from
 * the arguments and then from the medal set with setMedal, and the medal check is the one that
 * decides. So setMedal has to be called before the view is built to have any effect. Both buttons
 * call the listener's onComplete and then dismiss, and without a listener neither button closes
 * the dialog.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class TargetCompleteDialog extends BaseMvpDialogFragment {
    public ConstraintLayout minLayout;
    public ConstraintLayout maxLayout;
    public ImageView medalImage;
    public TextView medalName;
    public TextView okButton;
    public TextView takeMedalButton;
    /**
     * Indexed by a medal's source type or by the ImgIndex argument. Valid indices are 0 to 5; any
     * other value throws ArrayIndexOutOfBoundsException when the image is set.
     */
    public int[] medalImages = {0, R.drawable.icon_target_complete_green,
            R.drawable.icon_target_complete_purple, R.drawable.icon_target_complete_blue,
            R.drawable.icon_target_complete_pink, R.drawable.icon_target_complete_dark_blue};
    public boolean showMaxLayout;
    public int imageIndex;
    public String medalValue;
    public MedalBean medal = null;

    /**
     * The arguments start empty, so the isShowMaxLayout, value and ImgIndex reads in initView get
     * their defaults unless a caller adds those keys to the bundle.
     */
    public static TargetCompleteDialog newInstance() {
        Bundle args = new Bundle();
        TargetCompleteDialog fragment = new TargetCompleteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_target_complete;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window mWindow = dialog.getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = mWindow.getAttributes();
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.CENTER;
        mWindow.setAttributes(attr);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        minLayout = view.findViewById(R.id.cl_min_layout);
        maxLayout = view.findViewById(R.id.cl_max_layout);
        medalImage = view.findViewById(R.id.img_target_complete_medal);
        medalName = view.findViewById(R.id.tv_medal_name);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to false, empty text and index 0, which gives the small
            // layout.
            showMaxLayout = bundle.getBoolean("isShowMaxLayout", false);
            medalValue = bundle.getString("value", "");
            imageIndex = bundle.getInt("ImgIndex", 0);

            if (showMaxLayout) {
                maxLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(maxLayout, View.VISIBLE);
                minLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(minLayout, View.GONE);
                medalName.setText(medalValue);
                medalImage.setImageResource(medalImages[imageIndex]);
            } else {
                maxLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(maxLayout, View.GONE);
                minLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(minLayout, View.VISIBLE);
            }
        }
        // This check runs after the argument branch and sets both layouts again, so the visibility
        // chosen here is the one shown. The large layout appears only when a medal was set, and
        // the small one otherwise.
        if (medal != null) {
            maxLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(maxLayout, View.VISIBLE);
            minLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(minLayout, View.GONE);
            medalName.setText(medal.getMedalName());
            // A source type of 2, for example, shows the purple completion image.
            medalImage.setImageResource(medalImages[medal.getMedalSrcType()]);
        } else {
            maxLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(maxLayout, View.GONE);
            minLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(minLayout, View.VISIBLE);
        }

        okButton = view.findViewById(R.id.tv_ok);
        takeMedalButton = view.findViewById(R.id.tv_take_medal);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onComplete();
                    // dismiss sits inside the null check, so the dialog stays open when no
                    // listener was set.
                    dismiss();
                }
            }
        });
        //此处跳转应该在外部处理
        takeMedalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Does the same as the OK button; the caller's onComplete decides what happens
                    // next.
                    listener.onComplete();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenters) {

    }


    /**
     * Only read in initView, so a medal set after the view is built is not shown.
     */
    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }


    public OnCompleteListener listener;

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Returns the listener it was given.
     */
    public OnCompleteListener setListener(OnCompleteListener listener) {
        this.listener = listener;
        return listener;
    }

}
