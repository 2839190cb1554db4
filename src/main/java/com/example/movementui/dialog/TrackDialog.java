/*
 * Shows a full-width, vertically centred dialog with a track bitmap and one button that ends the
 * workout. setBitmap and setListener must be called before the view is built, since initView reads
 * both only once. Back presses and outside touches don't close the dialog, so the button is its
 * only exit; it calls the listener first and then dismisses.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;

import java.util.List;

/**
 * The end of a GPS workout: the map snapshot of the track, and the button that ends the workout
 * (reported through Listener).
 */
public class TrackDialog extends BaseMvpDialogFragment {

    public interface Listener {
        void onEndMovement();
    }

    private Bitmap bitmap;
    private Listener listener;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_track;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // With both turned off, the dialog stays until the end button is pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ImageView trackImage = view.findViewById(R.id.img_track);
        // Without a bitmap, the image keeps whatever the layout gives it.
        if (bitmap != null) {
            trackImage.setImageBitmap(bitmap);
        }
        view.findViewById(R.id.tv_end_movement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEndMovement();
                }
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
    }
}
