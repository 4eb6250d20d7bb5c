/*
 * Shared static helpers for the Robolectric tests, all on the main looper. They start fully set-up
 * activities, select tabs, find views by exact text, tap a view or its clickable parent, lay out
 * lists to reach item views, and answer permission requests. Nearly every action idles the main
 * looper afterwards, so posted work such as fragment transactions, dialogs and activity starts is
 * done before the caller asserts.
 */
package beltevo.decaying.gatering;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import beltevo.decaying.gatering.ui.MainActivity;

/**
 * Test helpers: start the app on a tab, find and tap what a user sees, answer permission requests.
 */
final class Screens {
    static final String STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds in all. When time runs out it
     * returns without failing, so callers must assert the condition themselves.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static MainActivity startMain() {
        // setup drives the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selects the tab as a user would and returns the fragment it shows.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Selecting the tab starts the fragment swap. executePendingTransactions and idle finish
        // it, so findFragmentById returns the new fragment. The unchecked cast fails only when the
        // caller assigns the result to the wrong type.
        tabs.getTabAt(index).select();
        main.getSupportFragmentManager().executePendingTransactions();
        idle();
        return (F) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Matches the whole text exactly, depth-first, and returns the first match or null.
     * QMUIQQFaceView is checked separately because it is not a TextView.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                || root instanceof QMUIQQFaceView && text.contentEquals(((QMUIQQFaceView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view showing text, or its nearest clickable parent.
     */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Labels are often plain text inside a clickable row, so the walk climbs to the nearest
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Lays the list out on a whole screen and returns the view of the item at position.
     */
    static View item(RecyclerView rv, int position) {
        // An exact 1080x1920 px measure and layout make item holders exist even if the list was
        // never laid out. A position outside that area has no holder and fails on the null below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickItem(RecyclerView rv, int position) {
        item(rv, position).performClick();
        idle();
    }

    /**
     * Answers the activity's last permission request, granting or refusing all it asked for.
     */
    static void answerPermission(FragmentActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was requested", request);
        // The permission request is recorded as a started activity. Taking it off the queue leaves
        // later nextStarted calls with only the app's own starts.
        nextStarted(activity);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting also updates the app's permission state, so later permission checks agree
            // with the results delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
