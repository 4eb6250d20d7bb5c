/*
 * Drives the album tab and its two screens, the folder list and a folder's photos, through
 * Robolectric by tapping visible labels with the Screens helpers, then checks both the UI and the
 * LitePal database. Folders are made either through the dialog (createFolder) or written straight
 * to the database (folder), so list tests start from known rows. Each test starts its own
 * activities: intents the app would start are taken off the shadow queue with nextStarted and,
 * where needed, started by hand.
 */
package beltevo.decaying.gatering;

import static beltevo.decaying.gatering.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import beltevo.decaying.gatering.adapter.AlbumAdapter;
import beltevo.decaying.gatering.model.FolderModel;
import beltevo.decaying.gatering.model.PictureModel;
import beltevo.decaying.gatering.ui.MainActivity;
import beltevo.decaying.gatering.ui.second.AlbumActivity;
import beltevo.decaying.gatering.ui.second.AlbumPhotoActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumTabTest {

    /**
     * Opens the new-album dialog from the fifth tab (index 4), types the name and presses confirm.
     * It returns the dialog so callers can check whether it stayed open.
     */
    private static Dialog createFolder(MainActivity main, String name) {
        click(tab(main, 4).getView(), "新建相册");
        // getLatestDialog depends on the tap above having just shown the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        click(dialog.getWindow().getDecorView(), "确定");
        return dialog;
    }

    /**
     * Writes a folder row directly, skipping the UI. A row saved later gets a higher id, and the
     * newest-first test relies on that.
     */
    private static FolderModel folder(String name) {
        FolderModel folder = new FolderModel();
        folder.setFolderName(name);
        folder.save();
        return folder;
    }

    private static AlbumPhotoActivity photos(String folder) {
        return start(AlbumPhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumPhotoActivity.class).putExtra("title", folder));
    }

    /**
     * Reads the name from the adapter's data rather than from the item view, so the list needs no
     * layout.
     */
    private static String name(RecyclerView rv, int position) {
        return ((AlbumAdapter) rv.getAdapter()).getItem(position).getFolderName();
    }

    @Test
    public void createFolderSavesItAndOpensItsPhotos() {
        MainActivity main = startMain();
        // The dialog closes only when the name is accepted.
        assertFalse(createFolder(main, "旅行").isShowing());
        // Ordering by id descending picks the row just inserted.
        assertEquals("旅行", LitePal.order("id desc").find(FolderModel.class).get(0).getFolderName());
        // Creating a folder also starts its photo screen at once, with the name passed as "title".
        Intent intent = nextStarted(main);
        assertEquals("旅行", intent.getStringExtra("title"));
        AlbumPhotoActivity screen = start(AlbumPhotoActivity.class, intent);
        assertNotNull(find(screen.getWindow().getDecorView(), "旅行"));
        assertTrue(find(screen.getWindow().getDecorView(), "暂无图片，点击右上角添加").isShown());
    }

    @Test
    public void emptyNameCreatesNothing() {
        MainActivity main = startMain();
        // A name made only of a space counts as empty. The dialog stays open, a toast asks for a
        // name and no row is written.
        assertTrue(createFolder(main, " ").isShowing());
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.order("id").find(FolderModel.class).isEmpty());
    }

    @Test
    public void albumsListNewestFirstAndOpenOnTap() {
        folder("家人");
        folder("旅行");
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class).setup();
        // recreate rebuilds the activity, so the top-bar and list checks below run on the new
        // instance.
        controller.recreate();
        AlbumActivity screen = controller.get();
        ColorStateList arrow = ImageViewCompat.getImageTintList(screen.findViewById(R.id.qmui_topbar_item_left_back));
        assertNotNull("the back arrow keeps its own white", arrow);
        // The arrow's tint must differ from the top bar's background colour, or the arrow would
        // not stand out against it.
        assertNotEquals(((ColorDrawable) screen.findViewById(R.id.top_bar).getBackground()).getColor(), arrow.getDefaultColor());
        RecyclerView rv = screen.findViewById(R.id.rv);
        // "旅行" was saved second, so its higher id puts it first.
        assertEquals("旅行", name(rv, 0));
        assertEquals("家人", name(rv, 1));
        // Tapping the second row starts that folder's photo screen with its name.
        clickItem(rv, 1);
        assertEquals("家人", nextStarted(screen).getStringExtra("title"));
    }

    /**
     * Presses the view and lifts the finger after the long-press timeout, as a user would.
     */
    private static void longPress(View view) {
        // Both events share the same down time. The up event is stamped after the looper has
        // advanced, so the press lasts 100 ms longer than the long-press timeout. The point (5, 5)
        // lies inside the item.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // idleFor moves the main looper's clock forward, which fires the long-press callback that
        // the down event posted.
        idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    @Test
    public void longPressDeletesOnlyWhenConfirmed() {
        folder("家人");
        folder("旅行");
        AlbumActivity screen = start(AlbumActivity.class, new Intent());
        RecyclerView rv = screen.findViewById(R.id.rv);
        longPress(item(rv, 0));
        // A long press shows a confirm dialog instead of opening the folder, so no activity is
        // started.
        assertNull(nextStarted(screen));
        clickInDialog("取消");
        // Cancel leaves both folders in place.
        assertEquals(2, rv.getAdapter().getItemCount());

        longPress(item(rv, 0));
        // Row 0 is "旅行". After it is deleted, "家人" moves up to row 0 and one row is left in the
        // database.
        clickInDialog("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("家人", name(rv, 0));
        assertEquals(1, LitePal.order("id").find(FolderModel.class).size());
    }

    @Test
    public void addPicturesSavesThemAndPreviewsWithoutDownload() throws Exception {
        // Two empty temp files. Only their paths matter, for the saved rows and the preview extra.
        File a = File.createTempFile("pic", ".png");
        File b = File.createTempFile("pic", ".png");
        AlbumPhotoActivity screen = photos("旅行");
        click(screen.getWindow().getDecorView(), "添加图片");
        // "添加图片" starts a picker for a result. It is answered below with a ClipData holding both
        // file URIs, as a multi-select picker returns them.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, picked);
        idle();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Both picks appear in the list and are saved under the folder name "旅行".
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, LitePal.where("folderName=?", "旅行").find(PictureModel.class).size());
        clickItem(rv, 1);
        Intent preview = nextStarted(screen);
        assertEquals(b.getPath(), preview.getStringExtra("image"));
        // The default of true makes this fail if the extra is missing, so the preview must be told
        // explicitly not to download a local file.
        assertFalse(preview.getBooleanExtra("download", true));
    }
}
