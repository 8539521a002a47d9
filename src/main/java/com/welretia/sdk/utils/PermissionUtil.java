/*
 * withPermission checks each permission key against the activity and logs the missing ones by
 * their display name. When none are missing it calls granted at once; otherwise it adds a
 * RequestFragment that asks for all the missing ones together. The fragment requests them in
 * onCreate, then on the result removes itself and calls back, granting only when every requested
 * permission was granted.
 */
package com.welretia.sdk.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welretia.sdk.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the callback once the app holds the permissions, asking the user at run time for those it
 * lacks. The answer comes to a headless fragment, so the game forwards nothing.
 */
public class PermissionUtil {

    private static final LogUtil logUtil = LogUtil.of("Welretia", "权限");

    public interface PermissionRequestCallback {
        void granted();

        void denied();
    }

    /**
     * @param permissions permission to its name, the name being for the log
     */
    public static void withPermission(Activity activity, String packageName, Map<String, String> permissions,
                                      PermissionRequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, String> permission : permissions.entrySet()) {
            if (activity.checkSelfPermission(permission.getKey()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.getKey());
                logUtil.parameter(packageName + " 缺少权限: " + permission.getValue());
            }
        }
        // With nothing missing, the callback runs synchronously before withPermission returns;
        // otherwise it runs later on the main thread.
        if (missing.isEmpty()) {
            callback.granted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment reads these in onCreate, so they must be set before the add is committed.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // Added without a view, keyed by TAG; commitAllowingStateLoss lets the add go through even
        // after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {

        static final String TAG = "WelretiaPermission";
        private static final int REQUEST_CODE = 0x5745;

        private String[] permissions;
        private PermissionRequestCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asks once for every missing permission; the answer comes to
            // onRequestPermissionsResult below.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Removed before calling back, so one fragment serves exactly one request.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty result, as when the request is interrupted, counts as denied; otherwise one
            // refusal is enough, e.g. [GRANTED, DENIED] gives denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.granted();
            } else {
                callback.denied();
            }
        }
    }
}
