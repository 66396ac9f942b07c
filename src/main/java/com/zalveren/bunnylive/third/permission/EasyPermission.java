package com.zalveren.bunnylive.third.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for an activity or a fragment that implements PermissionCallback:
 * {@code with(this).addRequestCode(code).permissions(...).rationale(text).request()}, with the
 * host's onRequestPermissionsResult handed to {@link #onRequestPermissionsResult}. The callback
 * hears onPermissionGranted when every permission is held, else onPermissionDenied with the ones
 * that are not. The settings screen is opened for a result, by default under SETTINGS_REQ_CODE.
 */
public class EasyPermission {

    public static final int SETTINGS_REQ_CODE = 16061;

    private final Object object;
    private String[] mPermissions = new String[0];
    private String mRationale;
    private int mRequestCode;

    private EasyPermission(Object object) {
        this.object = object;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public static EasyPermission with(Fragment fragment) {
        return new EasyPermission(fragment);
    }

    public EasyPermission permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public EasyPermission rationale(String rationale) {
        mRationale = rationale;
        return this;
    }

    public EasyPermission addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * Reports a grant at once when everything is already held. When the system asks for a
     * rationale (a permission was refused before), the rationale is shown first: OK asks, Cancel
     * reports the denial.
     */
    public void request() {
        Activity activity = getActivity(object);
        if (activity == null) return;
        if (hasPermissions(activity, mPermissions)) {
            if (object instanceof PermissionCallback) {
                ((PermissionCallback) object).onPermissionGranted(mRequestCode, Arrays.asList(mPermissions));
            }
            return;
        }
        boolean showRationale = false;
        for (String permission : mPermissions) {
            showRationale = showRationale || shouldShowRationale(object, permission);
        }
        if (showRationale && mRationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(mRationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> executeRequest())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        if (object instanceof PermissionCallback) {
                            ((PermissionCallback) object).onPermissionDenied(mRequestCode, Arrays.asList(mPermissions));
                        }
                    })
                    .show();
        } else {
            executeRequest();
        }
    }

    private void executeRequest() {
        if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(mPermissions, mRequestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) object, mPermissions, mRequestCode);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A permission with no result (the request was interrupted) counts as denied.
     */
    public static void onRequestPermissionsResult(Object object, int requestCode, String[] permissions, int[] grantResults) {
        if (!(object instanceof PermissionCallback)) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = (PermissionCallback) object;
        if (denied.isEmpty()) {
            callback.onPermissionGranted(requestCode, granted);
        } else {
            callback.onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * When one of the denied permissions was refused for good (the system no longer asks), shows
     * the rationale with a button to the app's settings screen (SETTINGS_REQ_CODE) and a cancel
     * button with the given listener, and returns true. Otherwise returns false and shows nothing.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, String rationale, int positiveButton,
                                                              int negativeButton, DialogInterface.OnClickListener negativeListener,
                                                              List<String> deniedPerms) {
        Activity activity = getActivity(object);
        if (activity == null) return false;
        for (String permission : deniedPerms) {
            if (!shouldShowRationale(object, permission)) {
                showSettingDialog(object, activity, rationale, positiveButton, negativeButton, negativeListener, SETTINGS_REQ_CODE);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the message with a button to the app's settings screen, opened under requestCode,
     * and a cancel button with the given listener (which may be null).
     */
    public static void gotoSetting(Object object, int rationale, int positiveButton, int negativeButton,
                                   DialogInterface.OnClickListener negativeListener, int requestCode) {
        Activity activity = getActivity(object);
        if (activity == null) return;
        showSettingDialog(object, activity, activity.getString(rationale), positiveButton, negativeButton, negativeListener, requestCode);
    }

    public static void startAppSettingsScreen(Object object, Intent intent, int requestCode) {
        if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, requestCode);
        }
    }

    private static void showSettingDialog(Object object, Activity activity, String message, int positiveButton,
                                          int negativeButton, DialogInterface.OnClickListener negativeListener,
                                          int requestCode) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    startAppSettingsScreen(object, intent, requestCode);
                })
                .setNegativeButton(negativeButton, negativeListener)
                .show();
    }

    private static boolean shouldShowRationale(Object object, String permission) {
        if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(permission);
        }
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, permission);
    }

    private static Activity getActivity(Object object) {
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return object instanceof Activity ? (Activity) object : null;
    }

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }
}
