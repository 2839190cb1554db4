/*
 * The requester collects permission names in insertion order, without duplicates, then request
 * checks each against the context and returns at once when none is missing. Otherwise it walks the
 * context's wrapper chain to a FragmentActivity and adds a headless RequestFragment carrying the
 * asked and missing lists and the callback. That fragment asks the system in onCreate and turns
 * the per-permission results into at most one onGranted and one onDenied call before removing
 * itself. The Rx form wraps this builder path in an Observable that emits one Boolean.
 */
package com.nornenix.future;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions, in two shapes: the builder, PermissionRequest.with(context)
 * .permission(...).request(callback), and the Rx one, new PermissionRequest(fragment)
 * .request(permissions...), which emits true once all are granted and false if any is refused. Permissions already held are answered at once with onGranted; the others are
 * asked for through a hidden fragment of the activity, and the callback gets onGranted for those
 * granted and onDenied for those refused.
 */
public class PermissionRequest {
    /**
     * RequestFragment compares this in onRequestPermissionsResult, so it handles only its own
     * answer.
     */
    private static final int REQUEST_CODE = 0x5e;

    private final Context context;
    /**
     * LinkedHashSet drops duplicates and keeps the order in which names were added; that order is
     * also the order of the granted lists.
     */
    private final Set<String> permissions = new LinkedHashSet<>();

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest(Fragment fragment) {
        // requireContext throws when the fragment is not attached, so build this only after
        // attachment.
        this(fragment.requireContext());
    }

    public Observable<Boolean> request(String... permissions) {
        // The request runs when the Observable is subscribed, and again for each new subscription.
        return Observable.create(emitter -> permission(permissions).request(new PermissionResultCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant emits nothing here; the onDenied call that follows it emits
                // false.
                if (all) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // Any refusal emits false and completes, whether or not the user chose never to be
                // asked again.
                emitter.onNext(false);
                emitter.onComplete();
            }
        }));
    }

    public static PermissionRequest with(Activity activity) {
        // An Activity is a Context, so this reaches the same private constructor as with(Context).
        return new PermissionRequest(activity);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permission(String permission) {
        // Adding a name twice has no effect.
        permissions.add(permission);
        return this;
    }

    public PermissionRequest addPermission(String permission) {
        return permission(permission);
    }

    /** Opens the app's page in the system settings, where the permissions can be turned on. */
    public static void openAppSettings(Context context, List<String> permissions) {
        // The package URI points the settings screen at this app's details page.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public PermissionRequest permission(String[] permissions) {
        // addAll copies the names into the set, so later changes to the array do not affect the
        // request.
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequest permissionGroup(String[] permissions) {
        return permission(permissions);
    }

    public void request(PermissionResultCallback callback) {
        // Only names not yet held go to the system dialog.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Everything is already held: the callback gets a copy of all names with all set to
            // true, and no fragment is added.
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // The fragment needs a FragmentActivity; an application context cannot host one.
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            // No host found: the missing names are reported as denied with never set to false, and
            // held names are not reported at all.
            callback.onDenied(missing, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fields are set directly before the fragment is added, so its onCreate sees them.
        fragment.asked = new ArrayList<>(permissions);
        fragment.missing = missing;
        fragment.callback = callback;
        // commitAllowingStateLoss lets this run even after the activity has saved its state; the
        // fragment's onCreate then makes the system request.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionRequest").commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps getBaseContext until a FragmentActivity turns up; a plain Activity or the
        // application context ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the missing permissions once it is added, answers the callback and removes itself. */
    public static class RequestFragment extends Fragment {
        List<String> asked;
        List<String> missing;
        PermissionResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After the fragment is recreated its fields are null, because they are set only in
            // code; it then just removes itself and the callback is never called.
            if (missing == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Only missing names are asked for; held ones stay in asked and are later reported as
            // granted.
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Starts from everything asked and removes refusals, so permissions already held count
            // as granted.
            List<String> granted = new ArrayList<>(asked);
            List<String> denied = new ArrayList<>();
            boolean never = false;
            if (names.length == 0) {
                // The dialog was left without an answer: what was asked for is refused, not for good.
                granted.removeAll(missing);
                denied.addAll(missing);
            }
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted.remove(names[i]);
                    denied.add(names[i]);
                    // A refused name whose rationale is no longer offered counts as never ask
                    // again, and one such name sets never for the whole list.
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // Asking for CAMERA and LOCATION with LOCATION refused gives onGranted([CAMERA],
            // false), then onDenied([LOCATION], never).
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
            // Removes itself after answering, so a later request adds a new fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
