// Stand-in for XXPermissions' callback interface (com.hjq.permissions, not served by Maven Central).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user refused for good (the request can't be shown again). */
    void onDenied(List<String> permissions, boolean never);
}
