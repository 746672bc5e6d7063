/**
 * Stand-in for XXPermissions' request builder (not served by any registry): asks the Android runtime for the
 * permissions not granted yet, through a headless fragment; all granted already answers at once.
 */
package e.d.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class g_2 {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private g_2(Activity activity) {
        this.activity = activity;
    }

    public static g_2 e(Activity activity) {
        return new g_2(activity);
    }

    public g_2 c(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void d(b callback) {
        // Nothing here checks that each permission is declared in the manifest, which
        // XXPermissions does in debug builds, throwing when one is missing.
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.a(permissions, true);
            return;
        }
        Request f = new Request();
        f.callback = callback;
        activity.getFragmentManager().beginTransaction().add(f, "permissions").commitNow();
        f.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /** Headless fragment that receives the runtime's answer. */
    public static class Request extends Fragment {

        b callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    never |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (!granted.isEmpty()) {
                callback.a(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.b(denied, never);
            }
        }
    }
}
