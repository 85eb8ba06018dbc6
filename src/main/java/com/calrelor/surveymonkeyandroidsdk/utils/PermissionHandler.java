/*
 * Checks a configurable list of Android runtime permissions for an activity, asks the system for
 * the missing ones and reports the outcome to a listener. A request is posted to a Handler, so the
 * check runs after the current message. If every permission is already held, onGranted fires at
 * once; otherwise the listener is kept and the system dialog shown. The host activity must forward
 * its onRequestPermissionsResult here, which settles granted, denied or blocked.
 */
package com.calrelor.surveymonkeyandroidsdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHandler {
    /**
     * Tags every request made here, so results carrying another code are ignored.
     */
    public static final int REQUEST_CODE = 32;
    public static final String TAG = "PermissionHandler";

    private final Activity mActivity;
    private Listener mListener;
    /**
     * True from the moment the system dialog is requested until a result with REQUEST_CODE
     * arrives.
     */
    private boolean mVisible;
    private List<Permission> mPermissions = new ArrayList<>();

    public PermissionHandler(Activity activity) {
        mActivity = activity;
    }

    public void setRequestPermissions(List<Permission> permissions) {
        mPermissions = permissions;
    }

    public void request(Listener listener) {
        // new Handler() binds to the calling thread's Looper, so request must be called on a
        // thread that has one.
        new Handler().post(() -> checkAndRequest(listener));
    }

    private void checkAndRequest(Listener listener) {
        boolean allPermissionsGranted = true;
        List<String> types = new ArrayList<>();
        // An empty list leaves allPermissionsGranted true, so onGranted is called without any
        // dialog.
        for (Permission permission : mPermissions) {
            int permissionState = ContextCompat.checkSelfPermission(mActivity, permission.type);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                types.add(permission.type);
            }
        }

        if (allPermissionsGranted) {
            listener.onGranted();
        } else {
            // Kept for the later asynchronous result; the already-granted path needs no listener
            // stored.
            mListener = listener;
            mVisible = true;

            // Only permissions not yet held are asked for.
            ActivityCompat.requestPermissions(mActivity, types.toArray(new String[types.size()]), REQUEST_CODE);
        }
    }

    public boolean isVisible() {
        return mVisible;
    }

    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE)
            return;

        // Every result for REQUEST_CODE means the system dialog has closed.
        mVisible = false;
        Permission deniedPermission = null;
        // An empty grantResults, as when the request is interrupted, is no grant.
        boolean allPermissionsGranted = grantResults.length > 0;

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;

                // Only the first denied result is looked up; among duplicate entries with that
                // type, the last one matched is used.
                if (deniedPermission == null) {
                    for (Permission permission : mPermissions) {
                        if (permission.type.equals(permissions[i])) {
                            deniedPermission = permission;
                        }
                    }
                }
            }
        }

        if (allPermissionsGranted) {
            // mListener is set only when a dialog was requested; a result arriving with no
            // earlier request is not reported.
            if (mListener != null) {
                mListener.onGranted();
            }
            return;
        }

        boolean blocked = false;
        if (deniedPermission != null) {
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, deniedPermission.type);
            // Blocked when the system says no rationale should be shown for the denied permission;
            // it stays false when the denied name matched no configured entry.
            blocked = !shouldShowRationale;
            if (shouldShowRationale) {
                Toast.makeText(mActivity, deniedPermission.deniedMessageId, Toast.LENGTH_SHORT).show();
            }
        }

        if (mListener != null) {
            mListener.onDenied(blocked);
        }
    }

    public static class Permission {
        public String type; // One of the value of Manifest.permission.XXX
        public int rationaleTitleId; // String resource id
        public int rationaleMessageId; // String resource id
        public int deniedMessageId; // String resource id

        /**
         * Setters return this so a Permission can be built in one chained expression.
         */
        public Permission setType(String type) {
            this.type = type;
            return this;
        }

        public Permission setRationaleMessageIds(int titleId, int messageId) {
            this.rationaleTitleId = titleId;
            this.rationaleMessageId = messageId;
            return this;
        }

        public Permission setDeniedMessageId(int deniedMessageId) {
            this.deniedMessageId = deniedMessageId;
            return this;
        }
    }

    public interface Listener {
        void onGranted();

        void onDenied(boolean blocked);
    }
}
