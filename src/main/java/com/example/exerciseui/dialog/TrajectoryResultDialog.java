/*
 * Shows the result of a tracked workout: the track image, the distance, the duration in minutes,
 * the pace text and, when a medal was set, the medal. Callers fill the fields through the setters
 * before the view is built, because initView reads them once. Opening the view asks for storage
 * permission. The close button then saves the track bitmap as a JPEG on an IO thread, and asks for
 * permission again with request code 4008 if it is still missing. Whatever the outcome, the
 * listener receives the saved path, which may be null, and the dialog closes, but only when a
 * listener is set.
 */
package com.example.exerciseui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.AppInfo;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import com.nornenix.future.ImageFileUtils;
import io.reactivex.Observable;
import com.nornenix.future.PermissionCallback;
import com.nornenix.future.PermissionConstants;
import com.nornenix.future.PermissionRequest;
import com.nornenix.future.PermissionResultCallback;
import com.nornenix.future.PermissionTask;
import com.nornenix.future.PermissionUtils;
import com.nornenix.future.SchedulerProvider;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrajectoryResultDialog extends BaseMvpDialogFragment {
    public ImageView trackImage;
    public TextView kilometreText;
    public TextView timeText;
    public TextView speedAllocationText;
    public TextView medalName;
    public LinearLayout bottomLayout;
    public ImageView medalImage;
    /**
     * Indexed by the medal's source type. Values 0 to 5 are valid, and any other value throws when
     * initView sets the image.
     */
    public int[] medalImages = {0, R.drawable.icon_medal_green,
            R.drawable.icon_medal_purple, R.drawable.icon_medal_blue,
            R.drawable.icon_medal_pink, R.drawable.icon_medal_dark_blue};
    public ImageView closeButton;
    public String kilometres;
    public int durationSeconds;
    public String speedAllocation;
    public Bitmap trackBitmap;
    /**
     * Holds the save chain so that onDestroyView can stop it; each save replaces it.
     */
    public Disposable disposable;
    /**
     * Path of the last JPEG written. It is null until a save succeeds and is not cleared when a
     * later save fails.
     */
    public String savedPath;
    /**
     * Maps a file name to the URI of the image saved under it. It is created in initView, so
     * saveBitmap relies on initView having run.
     */
    public Map<String, Uri> savedUris;
    /**
     * saveBitmap sets this before writing, so after a save it names the newest attempt even when
     * that attempt failed.
     */
    public String fileName = "default";
    public MedalBean medal = null;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_trajectory_result;
    }

    @Override
    public void initListener(View view) {
    }

    /**
     * Disposing here stops a pending save from reaching its consumers once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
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

        // Created before the close button is wired below, so it exists by the time any save can
        // run.
        savedUris = new HashMap<>();

        trackImage = view.findViewById(R.id.img_track);
        kilometreText = view.findViewById(R.id.tv_kilometre);
        timeText = view.findViewById(R.id.tv_time);
        speedAllocationText = view.findViewById(R.id.tv_today_speed_allocation);
        medalName = view.findViewById(R.id.tv_medal_name);
        bottomLayout = view.findViewById(R.id.ll_bottom_layout);
        medalImage = view.findViewById(R.id.img_medal);
        closeButton = view.findViewById(R.id.img_trajectory_result_close);

        if (medal != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomLayout, View.VISIBLE);
            medalName.setText(medal.getMedalName());
            medalImage.setImageResource(medalImages[medal.getMedalSrcType()]);
        } else {
            bottomLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomLayout, View.GONE);
        }

        if (trackBitmap != null) {
            trackImage.setImageBitmap(trackBitmap);
        }

        kilometreText.setText(kilometres + "km");
        // Integer division drops the seconds: 125 seconds shows "2min" and 59 shows "0min".
        int timeNum = durationSeconds / 60;
        timeText.setText(String.valueOf(timeNum) + "min");
        speedAllocationText.setText(speedAllocation);


        // Asked as soon as the dialog opens. A grant does nothing here and a refusal only shows a
        // toast, so the save path checks and asks again on its own.
        PermissionRequest permissionRequest = PermissionRequest.with(getContext());
        permissionRequest.permission(PermissionConstants.Group.STORAGE);
        permissionRequest.request(new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> deniedList, boolean isPermanentlyDenied) {
                Toast toast = Toast.makeText(getContext(), "获取存储权限失败,请手动前往设置页开启存储权限,否则无法为您提供轨迹图片保存！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onGranted(List<String> grantedList, boolean isAllGranted) {
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The close button saves the image; the dialog only closes through the save
                // outcomes below.
                saveTrackImage();
            }
        });

    }

    /**
     * Task waiting for the answer to the 4008 request. It is set only when permission was missing.
     */
    public PermissionTask permissionCallback;

    /**
     * Checks write access to external storage only.
     */
    public boolean hasStoragePermission() {
        return !PermissionUtils.lacksPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 4008 matches requestStoragePermission. The stored task runs whether or not
        // permission was granted, and it checks again itself.
        if (requestCode == 4008) {
            if (permissionCallback != null) {
                permissionCallback.execute();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same stored task also runs when an activity result with code 4008 comes back.
        if (requestCode == 4008) {
            if (permissionCallback != null) {
                permissionCallback.execute();
            }
        }
    }

    /**
     * 请求存储权限
     */
    public void requestStoragePermission(PermissionTask callback) {
        // With permission already held, the task runs at once and nothing is stored.
        if (hasStoragePermission()) {
            callback.execute();
        } else {
            permissionCallback = callback;
            PermissionUtils.requestPermissions(this, 4008, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void addPresenters(List<BasePresenter> mPresenters) {

    }

    public void setKilometres(String kilometres) {
        this.kilometres = kilometres;
    }

    public void setTrackBitmap(Bitmap trackBitmap) {
        this.trackBitmap = trackBitmap;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setSpeedAllocation(String speedAllocation) {
        this.speedAllocation = speedAllocation;
    }



    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }

    public final void saveTrackImage() {
        requestStoragePermission(new PermissionTask(1) {
            @Override
            public void run() {
                // Checked again because this can run after a permission answer that was a refusal.
                if (hasStoragePermission()) {
                    // The bitmap is read on the UI scheduler, written to disk on the IO scheduler,
                    // and the outcome is handled back on the UI scheduler.
                    disposable = Observable.just("")
                            .subscribeOn(SchedulerProvider.getInstance().ui())
                            .map(new Function<String, Bitmap>() {
                                @Override
                                public Bitmap apply(String s) throws Exception {
                                    return trackBitmap;
                                }
                            })
                            .observeOn(SchedulerProvider.getInstance().io())
                            .map(new Function<Bitmap, Uri>() {
                                @Override
                                public Uri apply(Bitmap bitmap) throws Exception {
                                    // RxJava 2 does not allow a mapper to return null. So a
                                    // missing or recycled bitmap, or a failed write, ends in the
                                    // error consumer below rather than the success consumer.
                                    return saveBitmap(bitmap);
                                }
                            })
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(new PermissionCallback<Uri>() {
                                @Override
                                public void accept(Uri uri) throws Exception {
                                    if (listener != null) {
                                        // A URI is stored under fileName whenever saveBitmap
                                        // returns one, so this shows the success toast for each
                                        // successful save.
                                        if (savedUris.containsKey(fileName)) {
                                            Toast toast = Toast.makeText(getContext(), "保存轨迹图片成功", Toast.LENGTH_SHORT);
                                            toast.show();
                                            VdsAgent.showToast(toast);
                                        }
                                        // On success this is the path just written.
                                        listener.onSaved(savedPath);
                                        dismiss();
                                    }
                                }
                            }, new PermissionCallback<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Toast toast = Toast.makeText(getContext(), "保存轨迹图片失败", Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                    if (listener != null) {
                                        // savedPath may be null or an older file's path here,
                                        // since a failed save does not change it.
                                        listener.onSaved(savedPath);
                                        dismiss();
                                    }
                                }
                            });
                } else {
                    // Reached when the permission request was refused.
                    Toast toast = Toast.makeText(getContext(), "保存轨迹图片失败,请前往设置开启存储权限", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    if (listener != null) {
                        listener.onSaved(savedPath);
                        dismiss();
                    }
                }
            }
        });
    }

    public final Uri saveBitmap(Bitmap bitmap) {
        // Null input gives null, which the save chain treats as an error.
        if (bitmap == null)
            return null;
        String path;
        File file = null;
        boolean result = false;
        try {
            File imageDir = new File(ImageFileUtils.getImageDir());
            if (!(imageDir.exists() && imageDir.isDirectory())) {
                imageDir.mkdirs();
            }
            // The name is a fixed prefix plus the current time in milliseconds, so repeated saves
            // get new files. It is stored in the field before writing.
            fileName = "轨迹运动图片" + System.currentTimeMillis();
            path = ImageFileUtils.getImageDir() + File.separator + fileName + ".jpg";

            file = new File(path);

            // A recycled bitmap can't be drawn, so it is refused without touching the file.
            if (bitmap.isRecycled()) {
                result = false;
            } else {
                result = ImageFileUtils.saveBitmap(path, bitmap);
                if (result) {
                    savedPath = path;
                }
            }

        } catch (Exception e) {
            // Any failure leaves result false, so the method goes on to return null.
            e.printStackTrace();
        }

        Uri selectedImage;
        if (result && file != null) {
            try {
                // From Android N, handing a file URI to another app throws
                // FileUriExposedException, so a FileProvider content URI is used there. Its
                // authority must match a provider declared in the manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String url = AppInfo.getPackageName() + ".fileprovider";
                    selectedImage = FileProvider.getUriForFile(
                            getContext(),
                            url,
                            file);
                } else {
                    selectedImage = Uri.fromFile(file);
                }
            } catch (Exception e) {
                // getUriForFile throws when the authority or path doesn't match a configured
                // provider. In that case the image stays on disk but no URI is returned.
                selectedImage = null;
            }
        } else {
            selectedImage = null;
        }
        // Only saves that produced a URI are recorded, which is what the success toast checks.
        if (selectedImage != null) {
            savedUris.put(fileName, selectedImage);
        }

        return selectedImage;
    }

    public OnSaveListener listener;

    public interface OnSaveListener {
        void onSaved(String savedPath);
    }

    /**
     * Returns the listener it was given.
     */
    public OnSaveListener setListener(OnSaveListener listener) {
        this.listener = listener;
        return listener;
    }
}
