package com.nornenix.future;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions from a fragment. request() emits true once every permission is
 * granted, false if any is refused: at once when all are already granted, otherwise when the
 * system answers the request made through a small headless fragment.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    private final Fragment fragment;

    public PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        RequestFragment requestFragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (requestFragment == null) {
            requestFragment = new RequestFragment();
            manager.beginTransaction().add(requestFragment, TAG).commitNow();
        }
        return requestFragment.request(missing.toArray(new String[0]));
    }

    /** Makes the system request and passes its answer on. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> result;

        Observable<Boolean> request(String[] permissions) {
            result = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            result = null;
        }
    }
}
