// Stand-in for RxPermissions under its obfuscated name: asks Android for runtime permissions and answers true only if all are granted.
package c.g.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final Map<Integer, Consumer<Boolean>> PENDING = new HashMap<>();
    private static int nextRequestCode = 1;
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** isGranted */
    public boolean f(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** request */
    public Request l(String... permissions) {
        return new Request(permissions);
    }

    /** Called by the activity base with the system's answer to a request. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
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

        /** subscribe: true at once if all are granted, else after the user answers. */
        public void E(Consumer<Boolean> answer) {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= f(permission);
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
