// Stand-in for RxPermissions: asks Android for runtime permissions and answers true only if all are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RxPermissions {
    private static final Map<Integer, Consumer<Boolean>> PENDING = new HashMap<>();
    private static int nextRequestCode = 1;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The library returns an Observable here; this returns a Request whose subscribe returns
     * nothing.
     */
    public Request request(String... permissions) {
        return new Request(permissions);
    }

    /** Called by the activity base with the system's answer to a request. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // The library receives results through its own fragment; here a request answers only if
        // the activity forwards its result.
        Consumer<Boolean> answer = PENDING.remove(requestCode);
        if (answer == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        accept(answer, granted);
    }

    private static void accept(Consumer<Boolean> answer, boolean granted) {
        try {
            answer.accept(granted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public class Request {
        private final String[] permissions;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        /** True at once if all are granted, else after the user answers. */
        public void subscribe(Consumer<Boolean> answer) {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= isGranted(permission);
            }
            if (granted) {
                accept(answer, true);
                return;
            }
            int requestCode = nextRequestCode++;
            PENDING.put(requestCode, answer);
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
