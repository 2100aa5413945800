package permissions;

import java.util.List;

/** The answer to a permission request: granted (all: every one asked) or denied (never: not to be asked again). */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
