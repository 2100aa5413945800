/*
 * Requests runtime permissions as a chain: with(activity).permission(...).request(callback).
 * request attaches a headless RequestFragment to the activity, which must be a FragmentActivity
 * because of the cast. It then asks the system through that fragment. The system's answer arrives
 * in onRequestPermissionsResult, where it is split into granted and denied lists and passed to the
 * callback, and the fragment then removes itself. If permission is never called, an empty array is
 * requested.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Asks for runtime permissions from an activity and hands the answer to a PermissionCallback. */
public class PermissionHelper {
    private final Activity activity;
    private String[] permissions = new String[0];

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        fragment.requestPermissions(permissions, 1);
    }

    /** Receives the system's answer for its activity. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Example: for CAMERA granted and STORAGE denied, granted is [CAMERA] and denied is
            // [STORAGE]. The callback then gets onGranted([CAMERA], false) followed by
            // onDenied([STORAGE], never).
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            // A mixed answer fires both callbacks. An empty result fires neither, but the fragment
            // is still removed.
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            // never is judged only on the first denied permission: after a denial, no rationale
            // means the user chose not to be asked again.
            if (!denied.isEmpty()) callback.onDenied(denied, !shouldShowRequestPermissionRationale(denied.get(0)));
            // commitAllowingStateLoss lets the removal go ahead even if the activity has already
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
