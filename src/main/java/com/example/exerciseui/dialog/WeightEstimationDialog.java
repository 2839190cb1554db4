/*
 * Shows a centred dialog with one food picture, chosen by category and index, and up to three tip
 * lines cut from a single string. newInstance stores the category, index and tip string as
 * fragment arguments. initView sets up the window, wires the close button and reads those same
 * arguments back to fill the views. Category 0, 1 or 2 picks the staple, vegetable or protein icon
 * array; any other category leaves the image as the layout defines it.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;

import java.util.List;

/**
 * 功能描述：食物预估  识别弹框
 */
public class WeightEstimationDialog extends BaseMvpDialogFragment {

    /**
     * Dismisses the dialog directly, so closing through this button does not depend on the cancel
     * settings made in initView.
     */
    public ImageView closeButton;


    /**
     * The keys "imgType", "resIndex" and "tip" must match the ones read in initView. resIndex must
     * lie inside the chosen array (14 staple, 19 vegetable or 20 protein entries), or the array
     * lookup in initView throws ArrayIndexOutOfBoundsException.
     */
    public static WeightEstimationDialog newInstance(int imgType, int resIndex, String unionJoin) {
        Bundle bundle = new Bundle();
        bundle.putInt("imgType", imgType);
        bundle.putInt("resIndex", resIndex);
        bundle.putString("tip", unionJoin);
        WeightEstimationDialog fragment = new WeightEstimationDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_weight_estimation;
    }

    @Override
    public void initListener(View view) {
    }

    public ImageView goodsImage;
    public TextView tip3View;
    public TextView tip2View;
    public TextView tip1View;

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        // A transparent background lets the layout's own shape show. Removing the decor view's
        // padding lets the MATCH_PARENT width below reach the window edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // The dialog spans the full width, is as tall as its content and sits at the vertical
        // centre.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // setCancelable(false) is applied after outside-touch cancelling is set, so it is the
        // later of the two settings.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        closeButton = view.findViewById(R.id.img_weight_estimation_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        goodsImage = view.findViewById(R.id.img_goods);
        tip1View = view.findViewById(R.id.tv_tip1);
        tip2View = view.findViewById(R.id.tv_tip2);
        tip3View = view.findViewById(R.id.tv_tip3);
        // Without arguments, as when the dialog is not built through newInstance, the image and
        // tip views keep their layout state.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int imgType = bundle.getInt("imgType", 0);
            int resIndex = bundle.getInt("resIndex", 0);
            String tip = bundle.getString("tip", "");

            // imgType must match the tab order used by the caller: 0 staple, 1 vegetables, 2
            // protein.
            switch (imgType) {
                case 0:
                    //主食
                    goodsImage.setImageResource(stapleFoodIcons[resIndex]);

                    break;
                case 1:
                    //蔬菜
                    goodsImage.setImageResource(vegetableIcons[resIndex]);
                    break;
                case 2:
                    //肉蛋奶类
                    goodsImage.setImageResource(proteinIcons[resIndex]);

                    break;

            }
            // The tip is split on "、". For example, "米饭、面条" gives two parts, so tip1 and tip2 show
            // and tip3 is hidden. A string with more than three parts matches no branch, and every
            // tip view keeps its layout visibility. String.split drops trailing empty parts, so
            // "米饭、" counts as one part.
            if (!TextUtils.isEmpty(tip)) {
                String[] tips = tip.split("、");
                if (tips.length == 1) {
                    tip1View.setVisibility(View.VISIBLE);
                    tip2View.setVisibility(View.GONE);
                    tip3View.setVisibility(View.GONE);
                    tip1View.setText(tips[0]);
                } else if (tips.length == 2) {
                    tip1View.setVisibility(View.VISIBLE);
                    tip2View.setVisibility(View.VISIBLE);
                    tip3View.setVisibility(View.GONE);
                    tip1View.setText(tips[0]);
                    tip2View.setText(tips[1]);
                } else if (tips.length == 3) {
                    tip1View.setVisibility(View.VISIBLE);
                    tip2View.setVisibility(View.VISIBLE);
                    tip3View.setVisibility(View.VISIBLE);
                    tip1View.setText(tips[0]);
                    tip2View.setText(tips[1]);
                    tip3View.setText(tips[2]);
                }
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenter) {

    }

    /**
     * Drawable ids indexed by resIndex when imgType is 0. The protein and vegetable arrays below
     * work the same way for types 2 and 1.
     */
    public int[] stapleFoodIcons = new int[]{
            R.drawable.icon_staple_food_0,  R.drawable.icon_staple_food_1,  R.drawable.icon_staple_food_2,  R.drawable.icon_staple_food_3, R.drawable.icon_staple_food_4,
            R.drawable.icon_staple_food_5,  R.drawable.icon_staple_food_6,  R.drawable.icon_staple_food_7,  R.drawable.icon_staple_food_8, R.drawable.icon_staple_food_9,
            R.drawable.icon_staple_food_10, R.drawable.icon_staple_food_11, R.drawable.icon_staple_food_12, R.drawable.icon_staple_food_13,
    };
    public int[] vegetableIcons = new int[]{
            R.drawable.icon_vegetables_0,  R.drawable.icon_vegetables_1,  R.drawable.icon_vegetables_2,  R.drawable.icon_vegetables_3,  R.drawable.icon_vegetables_4,
            R.drawable.icon_vegetables_5,  R.drawable.icon_vegetables_6,  R.drawable.icon_vegetables_7,  R.drawable.icon_vegetables_8,  R.drawable.icon_vegetables_9,
            R.drawable.icon_vegetables_10, R.drawable.icon_vegetables_11, R.drawable.icon_vegetables_12, R.drawable.icon_vegetables_13,
            R.drawable.icon_vegetables_14, R.drawable.icon_vegetables_15, R.drawable.icon_vegetables_16, R.drawable.icon_vegetables_17, R.drawable.icon_vegetables_18,
    };
    public int[] proteinIcons = new int[]{
            R.drawable.icon_protein_start, R.drawable.icon_protein_1,  R.drawable.icon_protein_2,
            R.drawable.icon_protein_3,  R.drawable.icon_protein_4,  R.drawable.icon_protein_5,
            R.drawable.icon_protein_6, R.drawable.icon_protein_7,
            R.drawable.icon_protein_8,  R.drawable.icon_protein_9,  R.drawable.icon_protein_10,
            R.drawable.icon_protein_11, R.drawable.icon_protein_12, R.drawable.icon_protein_13,
            R.drawable.icon_protein_14, R.drawable.icon_protein_15, R.drawable.icon_protein_16,
            R.drawable.icon_protein_17, R.drawable.icon_protein_18, R.drawable.icon_protein_19
    };
}
