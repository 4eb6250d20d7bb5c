/*
 * Runs a callback only after all requested permissions are granted, asking the user through a
 * launcher registered on demand.
 */
package beltevo.decaying.gatering.util;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import d.d.a.k;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 申请权限，全部授予后执行回调；拒绝则不执行
 */
public class PermissionHelper {
    /**
     * Gives each registration its own key, so pending requests never collide in the registry.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    @SuppressWarnings("unchecked")
    public static void request(Activity activity, Runnable onGranted, String... permissions) {
        if (k.d(activity, permissions)) {
            onGranted.run();
            return;
        }
        // A one-element array lets the callback reach the launcher that is assigned after the
        // lambda is created.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // A keyed register needs no lifecycle owner but must be unregistered by hand, which the
        // callback does first; a non-ComponentActivity makes the cast throw.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    // A cancelled request, which gives an empty map, or any denied permission
                    // skips onGranted.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        onGranted.run();
                    }
                });
        launcher[0].launch(permissions);
    }
}
