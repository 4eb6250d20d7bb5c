/*
 * Checks the colour tab (index 3) and the colour-list screen. Cards start the list with a type
 * number, a grid tap sets a solid-colour system wallpaper, and a list tap copies the colour's
 * title to the clipboard. Expected values come from ColorModel's own lists, so the tests follow
 * its data instead of fixed colours.
 */
package beltevo.decaying.gatering;

import static beltevo.decaying.gatering.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import beltevo.decaying.gatering.adapter.CopyAdapter;
import beltevo.decaying.gatering.model.ColorListModel;
import beltevo.decaying.gatering.model.ColorModel;
import beltevo.decaying.gatering.ui.MainActivity;
import beltevo.decaying.gatering.ui.second.ColorActivity;

@RunWith(RobolectricTestRunner.class)
public class ColorTabTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

    /**
     * Starts the colour-list screen with the same "type" extra the cards send.
     */
    private static ColorActivity colorList(int type) {
        return start(ColorActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class).putExtra("type", type));
    }

    @Test
    public void cardsOpenTheirColourLists() {
        MainActivity main = startMain();
        Fragment color = tab(main, 3);
        String[] cards = {"橙色系", "黄色系", "绿色系", "青色系"};
        // The four cards map in order to types 1 to 4.
        for (int i = 0; i < 4; i++) {
            click(color.getView(), cards[i]);
            assertEquals(i + 1, nextStarted(main).getIntExtra("type", -1));
        }
        // Type 2 must show colors3, and type 0, used below, shows colors1.
        ColorActivity screen = colorList(2);
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertEquals(ColorModel.colors3().size(), rv.getAdapter().getItemCount());
        assertEquals(ColorModel.colors3().get(0).title, ((CopyAdapter) rv.getAdapter()).getItem(0).title);
    }

    @Test
    public void gridColourBecomesTheWallpaper() {
        Fragment color = tab(startMain(), 3);
        clickItem(color.getView().findViewById(R.id.rv), 1);
        // The shadow WallpaperManager keeps the bitmap that was set. Because the colour is solid,
        // the pixel at (5, 5) stands for all of it.
        int pixel = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(5, 5);
        assertEquals(Color.parseColor(ColorModel.getColors().get(1)), pixel);
    }

    @Test
    public void listTapCopiesTheCodeAndEmptyTitleCopiesNothing() {
        ColorActivity screen = colorList(0);
        RecyclerView rv = screen.findViewById(R.id.rv);
        clickItem(rv, 2);
        assertEquals(ColorModel.colors1().get(2).title, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());

        // Clearing the clipboard and the toasts first means the null checks below pass only if the
        // empty-title tap does nothing.
        clipboard.clearPrimaryClip();
        ShadowToast.reset();
        ((CopyAdapter) rv.getAdapter()).getData().set(0, new ColorListModel("", Color.WHITE));
        clickItem(rv, 0);
        assertNull(clipboard.getPrimaryClip());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
