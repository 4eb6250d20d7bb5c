/*
 * Application subclass that keeps a static instance for code that has no Context, initializes
 * LitePal for the stored models, and offers two helpers: filling the wallpaper with one colour and
 * copying text to the clipboard.
 */
package beltevo.decaying.gatering;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import org.litepal.LitePal;

import java.io.IOException;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs, so callers such as DataLoader depend on
        // onCreate having happened first.
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * 将设备壁纸设为该颜色的纯色图片
     */
    public void applyColor(String colour) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The bitmap matches the display size in pixels, so the colour covers the whole screen;
        // Color.parseColor throws IllegalArgumentException for a code it cannot parse.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(colour));
        try {
            WallpaperManager.getInstance(this).setBitmap(bitmap);
        } catch (IOException e) {
            // A failed wallpaper write is only logged, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
