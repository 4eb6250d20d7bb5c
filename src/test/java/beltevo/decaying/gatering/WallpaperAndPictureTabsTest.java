/*
 * Drives the app's first two tabs, its category screen and its search screen under Robolectric,
 * checking what each shows and which activity each tap starts. Each test starts from startMain and
 * tab, reads a grid only after loadedGrid has seen it reach 90 items, and then consumes started
 * intents in order through nextStarted. Image taps go through a yes/no storage dialog and a
 * permission answer before the preview intent appears, unless the permission was granted
 * beforehand. Expected list sizes come from DataLoader, except one style screen, which is fixed at
 * 27.
 */
package beltevo.decaying.gatering;

import static beltevo.decaying.gatering.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import beltevo.decaying.gatering.model.DataModel;
import beltevo.decaying.gatering.ui.MainActivity;
import beltevo.decaying.gatering.ui.second.ImageActivity;
import beltevo.decaying.gatering.ui.second.SearchActivity;
import beltevo.decaying.gatering.util.DataLoader;
import cc.shinichi.library.PreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAndPictureTabsTest {

    /**
     * Reads the view of the fragment, so the fragment must already be created and have a view, or
     * getView gives null.
     */
    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * Waits for exactly 90 items, the count both tabs are expected to reach, before any test reads
     * positions from the grid.
     */
    private static RecyclerView loadedGrid(Fragment fragment) throws InterruptedException {
        RecyclerView rv = list(fragment, R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 90);
        return rv;
    }

    /**
     * Works only on lists whose adapter is a BaseQuickAdapter of DataModel. The content string is
     * the image that a tap is expected to hand to the preview.
     */
    private static String image(RecyclerView rv, int position) {
        return ((DataModel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(position)).getContent();
    }

    /**
     * Reads only the next started intent, so any intent started before the preview must already
     * have been taken with nextStarted.
     */
    private static void assertPreviewed(MainActivity main, String image) {
        Intent preview = nextStarted(main);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(image, preview.getStringExtra("image"));
    }

    /**
     * Only the key-down of Enter is sent, so the tests expect the search to fire on key-down
     * alone. idle then lets the toast or the started intent appear before the caller checks it.
     */
    private static void enter(Fragment fragment, String text) {
        EditText search = fragment.getView().findViewById(R.id.search);
        search.setText(text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void wallpaperTabShows90AnimeWallpapersInTwoColumns() throws Exception {
        // Tab 0 is the wallpaper tab. Item 89, the last of 90, must carry the type 动漫.
        RecyclerView rv = loadedGrid(tab(startMain(), 0));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("动漫", ((DataModel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(89)).getType());
    }

    @Test
    public void wallpaperIconOpensItsCategory() throws Exception {
        MainActivity main = startMain();
        // Icon 0 is expected to start the category screen with type 0, which that screen titles
        // 治愈壁纸 and fills from the 治愈 category.
        clickItem(list(tab(main, 0), R.id.funList), 0);
        Intent intent = nextStarted(main);
        assertEquals(0, intent.getIntExtra("type", -1));
        // The intent is launched by hand as the activity, and idleFor(600) gives the screen 600 ms
        // to run before its title and list are read.
        ImageActivity screen = start(ImageActivity.class, intent);
        idleFor(600);
        assertNotNull(find(screen.getWindow().getDecorView(), "治愈壁纸"));
        assertEquals(DataLoader.getByCategory("治愈").size(), list(screen, R.id.rv1).getAdapter().getItemCount());
    }

    /**
     * Overload for activities, which look the view up in their own window rather than in a
     * fragment view.
     */
    private static RecyclerView list(ImageActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void wallpaperSearchOpensResultsAndEmptyBoxShowsTip() {
        MainActivity main = startMain();
        Fragment fragment = tab(main, 0);
        // An empty box must show the tip toast and start nothing. A keyword must start
        // SearchActivity with that keyword as the keyword extra.
        enter(fragment, "");
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
        enter(fragment, "动漫");
        Intent intent = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("动漫", intent.getStringExtra("keyword"));
    }

    @Test
    public void wallpaperTapAsksForStorageThenPreviews() throws Exception {
        MainActivity main = startMain();
        RecyclerView rv = loadedGrid(tab(main, 0));
        // Without the storage permission, a tap first shows a dialog. Answering 是 leads to the
        // permission request; once that is granted, the preview must start with the image of item
        // 1.
        clickItem(rv, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("是");
        answerPermission(main, true);
        assertPreviewed(main, image(rv, 1));
    }

    @Test
    public void refusedStoragePermissionOpensNothingAndIconsStillWork() throws Exception {
        MainActivity main = startMain();
        Fragment fragment = tab(main, 0);
        clickItem(loadedGrid(fragment), 0);
        clickInDialog("是");
        // A refusal must start nothing, and the icon row must keep working afterwards: icon 1
        // gives type 1.
        answerPermission(main, false);
        assertNull(nextStarted(main));
        clickItem(list(fragment, R.id.funList), 1);
        assertEquals(1, nextStarted(main).getIntExtra("type", -1));
    }

    @Test
    public void pictureTabShows90ResultsOfErciyuan() throws Exception {
        RecyclerView rv = loadedGrid(tab(startMain(), 1));
        // All 90 items must contain 二次元 in the title and type joined together, so a match in
        // either field passes.
        for (int i = 0; i < 90; i++) {
            DataModel model = (DataModel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(i);
            assertTrue((model.getTitle() + model.getType()).contains("二次元"));
        }
    }

    @Test
    public void pictureIconsOpenStyleScreens() throws Exception {
        MainActivity main = startMain();
        RecyclerView icons = list(tab(main, 1), R.id.func_list);
        String[] titles = {"绘画风格", "刺青风格", "油画风格", "漫画风格"};
        // Sizes come from DataLoader by category, except 刺青风格, whose count is fixed at 27.
        int[] counts = {DataLoader.getByCategory("绘画").size(), 27, DataLoader.getByCategory("油画").size(),
                DataLoader.getByCategory("漫画").size()};
        for (int i = 0; i < 4; i++) {
            // Each screen is started and idled before the next click, so nextStarted pairs every
            // click with its own screen in click order.
            clickItem(icons, i);
            ImageActivity screen = start(ImageActivity.class, nextStarted(main));
            idleFor(600);
            assertNotNull(titles[i], find(screen.getWindow().getDecorView(), titles[i]));
            assertEquals(counts[i], list(screen, R.id.rv1).getAdapter().getItemCount());
        }
    }

    @Test
    public void pictureSearchOpensResultsAndEmptyBoxShowsTip() throws Exception {
        MainActivity main = startMain();
        Fragment fragment = tab(main, 1);
        enter(fragment, "");
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        // Tapping an image and answering 否 must start nothing; otherwise the intent read below
        // would not be the search for 治愈.
        clickItem(loadedGrid(fragment), 0);
        clickInDialog("否");
        enter(fragment, "治愈");
        assertEquals("治愈", nextStarted(main).getStringExtra("keyword"));
    }

    @Test
    public void pictureTapWithPermissionPreviewsAtOnce() throws Exception {
        // Granting STORAGE on the application before startMain skips the dialog, so one tap must
        // start the preview directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = startMain();
        RecyclerView rv = loadedGrid(tab(main, 1));
        clickItem(rv, 2);
        assertPreviewed(main, image(rv, 2));
    }

    @Test
    public void categoryScreenTapAsksThenPreviews() throws Exception {
        // Type 3 is expected to list the 可爱 category, and the preview must receive the first image
        // of that category.
        ImageActivity screen = start(ImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("type", 3));
        idleFor(600);
        clickItem(list(screen, R.id.rv1), 0);
        clickInDialog("是");
        // The category screen makes its own permission request, so the answer is given to it and
        // not to MainActivity.
        answerPermission(screen, true);
        Intent preview = nextStarted(screen);
        assertEquals(DataLoader.getByCategory("可爱").get(0).getContent(), preview.getStringExtra("image"));
    }

    @Test
    public void searchScreenListsMatchesAndPreviews() {
        // No idleFor runs here, so the title and results must already be in place when start
        // returns. The tap must preview at once, with no dialog.
        SearchActivity screen = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("keyword", "少女"));
        assertNotNull(find(screen.getWindow().getDecorView(), "少女"));
        RecyclerView rv = screen.findViewById(R.id.rv1);
        assertEquals(DataLoader.loadByKeyword("少女").size(), rv.getAdapter().getItemCount());
        clickItem(rv, 0);
        assertEquals(image(rv, 0), nextStarted(screen).getStringExtra("image"));
    }
}
