/*
 * Checks the main screen's five tabs: the wallpaper tab is selected at start, and selecting each
 * tab shows its own fragment class. It also checks that the album tab's entry opens the album
 * list.
 */
package beltevo.decaying.gatering;

import static beltevo.decaying.gatering.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import beltevo.decaying.gatering.ui.AlbumFragment;
import beltevo.decaying.gatering.ui.ColorFragment;
import beltevo.decaying.gatering.ui.ImageFragment;
import beltevo.decaying.gatering.ui.MainActivity;
import beltevo.decaying.gatering.ui.TypeFragment;
import beltevo.decaying.gatering.ui.WallpagerFragment;
import beltevo.decaying.gatering.ui.second.AlbumActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnWallpaperTabAndEachTabShowsItsFragment() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("壁纸", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WallpagerFragment);

        Class<?>[] shown = {ImageFragment.class, TypeFragment.class, ColorFragment.class, AlbumFragment.class, WallpagerFragment.class};
        String[] labels = {"图片", "分类", "色卡", "相册", "壁纸"};
        for (int i = 0; i < shown.length; i++) {
            // Starts at tab 1 and wraps to tab 0 last, so the wallpaper tab is reselected after
            // another tab and must show its fragment again. For example, i = 4 gives index 0.
            int index = (i + 1) % 5;
            assertEquals(labels[i], tabs.getTabAt(index).getText());
            assertEquals(shown[i], tab(main, index).getClass());
        }
    }

    @Test
    public void tapThatCallsShowAdRunsItsPendingActionThroughTheAd() {
        MainActivity main = startMain();
        AlbumFragment album = tab(main, 4);
        // The tap must end with AlbumActivity started, with no further input.
        click(album.getView(), "我的相册");
        assertEquals(AlbumActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
