/*
 * Covers the category tab (index 2) and the GIF screens. This includes the preview strip and
 * category chips built from KeyboardModel data, the storage prompt before a preview, picking
 * images for the GIF editor, encoding frames into one GIF under files/works, the works list, and
 * GifPicModel parcelling. Native graphics make Bitmap encoding real, so frame files and the GIF
 * carry true pixels. Test images are small solid PNGs that picture() writes to the cache folder.
 */
package beltevo.decaying.gatering;

import static beltevo.decaying.gatering.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import beltevo.decaying.gatering.model.GifPicModel;
import beltevo.decaying.gatering.model.KeyboardModel;
import beltevo.decaying.gatering.ui.MainActivity;
import beltevo.decaying.gatering.ui.second.GifEditorActivity;
import beltevo.decaying.gatering.ui.second.WorkActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypeTabTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The GIF editor writes here and the works screen reads from here. The editor test with no
     * frames shows the folder does not exist until a GIF is made.
     */
    private final File works = new File(app.getFilesDir(), "works");

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * A 40x30 PNG in one colour, so frames made with different colours differ.
     */
    private File picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private GifEditorActivity editor(File... frames) {
        ArrayList<GifPicModel> models = new ArrayList<>();
        for (File frame : frames) {
            models.add(new GifPicModel(frame.getPath(), 0));
        }
        // Passes frames as a parcelled list under "frames", the same extra the tab sends after
        // picking images.
        Intent intent = new Intent(app, GifEditorActivity.class).putParcelableArrayListExtra("frames", models);
        return start(GifEditorActivity.class, intent);
    }

    @Test
    public void stripShowsFirstEightAndTapPreviews() {
        MainActivity main = startMain();
        Fragment type = tab(main, 2);
        RecyclerView strip = list(type, R.id.rv1);
        // The first eight KeyboardModel entries fill the strip and the rest fill the grid, so grid
        // position 0 is entry 8.
        assertEquals(8, strip.getAdapter().getItemCount());
        assertEquals(KeyboardModel.getData().size() - 8, list(type, R.id.rv).getAdapter().getItemCount());
        clickItem(strip, 3);
        assertEquals(KeyboardModel.getData().get(3), nextStarted(main).getStringExtra("image"));
    }

    @Test
    public void chipMarksCategoryAndSwitchesGrid() {
        Fragment type = tab(startMain(), 2);
        RecyclerView chips = list(type, R.id.checkList);
        clickItem(chips, 1);
        // Only the tapped chip is selected, and chip 1 switches the grid to getData2.
        assertTrue(item(chips, 1).isSelected());
        assertFalse(item(chips, 0).isSelected());
        assertEquals(KeyboardModel.getData2().size(), list(type, R.id.rv).getAdapter().getItemCount());
    }

    @Test
    public void gridTapAsksForStorageThenPreviews() {
        MainActivity main = startMain();
        clickItem(list(tab(main, 2), R.id.rv), 0);
        // A grid tap first asks in a dialog. After "是" and a granted permission, the preview opens
        // with entry 8, which is grid position 0 plus the strip's eight.
        clickInDialog("是");
        answerPermission(main, true);
        assertEquals(KeyboardModel.getData().get(8), nextStarted(main).getStringExtra("image"));
    }

    @Test
    public void makeGifPicksExistingFilesForTheEditor() throws Exception {
        MainActivity main = startMain();
        click(tab(main, 2).getView(), "制作GIF");
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The picker must allow choosing several files.
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("a.png", Color.RED)));
        // This URI names a file that was never written. It is dropped, so two frames remain and
        // b.png ends up at index 1.
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(app.getCacheDir(), "gone.png"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("b.png", Color.BLUE))));
        picked.setClipData(clip);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, picked);
        idle();
        ArrayList<GifPicModel> frames = nextStarted(main).getParcelableArrayListExtra("frames");
        assertEquals(2, frames.size());
        assertTrue(frames.get(1).getPath().endsWith("b.png"));
    }

    @Test
    public void editorEncodesFramesIntoOneGifWork() throws Exception {
        GifEditorActivity screen = editor(picture("a.png", Color.RED), picture("b.png", Color.GREEN));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(screen.getWindow().getDecorView(), "生成GIF");
        File[] gifs = works.listFiles();
        assertEquals(1, gifs.length);
        byte[] bytes = Files.readAllBytes(gifs[0].toPath());
        // GifHeaderParser counts the frames in the written file, showing both pictures were
        // encoded. The editor finishes after saving.
        assertEquals(2, new GifHeaderParser().setData(bytes).parseHeader().getNumFrames());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editorWithoutFramesMakesNoFile() {
        click(editor().getWindow().getDecorView(), "生成GIF");
        // listFiles returns null because the works folder was never created.
        assertNull(works.listFiles());
    }

    @Test
    public void worksOpenFromTabAndListGifsNewestFirst() throws Exception {
        MainActivity main = startMain();
        click(tab(main, 2).getView(), "我的作品");
        Intent intent = nextStarted(main);
        assertEquals(WorkActivity.class.getName(), intent.getComponent().getClassName());
        WorkActivity empty = start(WorkActivity.class, intent);
        // With no works folder, the empty label is shown.
        assertTrue(find(empty.getWindow().getDecorView(), "暂无作品").isShown());

        works.mkdirs();
        File older = new File(works, "a.gif");
        File newer = new File(works, "b.gif");
        Files.write(older.toPath(), new byte[]{1});
        Files.write(newer.toPath(), new byte[]{2});
        // Explicit modification times, 1 s and 2 s after the epoch, fix the order, and newest
        // first puts b.gif at position 0.
        older.setLastModified(1000);
        newer.setLastModified(2000);
        // The screen is started again with the same intent so it reads the folder, which now holds
        // two files.
        WorkActivity screen = start(WorkActivity.class, intent);
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        clickItem(rv, 0);
        assertEquals(newer.getPath(), nextStarted(screen).getStringExtra("image"));
    }

    @Test
    public void gifPicModelSurvivesParcelWithNullPathAsEmpty() {
        // Writes a string and then a long, with a null path, in the order the CREATOR reads them.
        // The model turns the null into an empty path. The round trip below checks that a real
        // path survives.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(null);
        parcel.writeLong(7);
        parcel.setDataPosition(0);
        GifPicModel model = GifPicModel.CREATOR.createFromParcel(parcel);
        assertEquals("", model.getPath());

        Parcel again = Parcel.obtain();
        new GifPicModel("/a.png", 7).writeToParcel(again, 0);
        again.setDataPosition(0);
        assertEquals("/a.png", GifPicModel.CREATOR.createFromParcel(again).getPath());
    }
}
