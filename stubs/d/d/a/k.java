package d.d.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the permission library (XXPermissions, not served): d() tells whether every given
 * permission is granted.
 */
public final class k {
    private k() {
    }

    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            // Special permissions are checked here as runtime ones, unlike XXPermissions.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
