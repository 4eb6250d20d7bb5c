/*
 * Shows the frames passed in through the intent in a three-column grid, and on "生成GIF" encodes
 * them in order into one looping GIF in the works directory that WorkActivity lists.
 * Companion.start writes the "frames" extra that initView reads back, so both must use the same
 * key.
 */
package beltevo.decaying.gatering.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdActivity;
import beltevo.decaying.gatering.adapter.TypeChildAdapter;
import beltevo.decaying.gatering.model.GifPicModel;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示选中的图片，点击“生成GIF”按顺序合成一个 GIF 保存到作品目录
 */
public class GifEditorActivity extends AdActivity {
    /**
     * Static holder, so callers open this screen with GifEditorActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();

    /**
     * Frames wider than this are scaled down before encoding.
     */
    private static final int MAX_WIDTH = 480;

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ArrayList<GifPicModel> frames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_photo;
    }

    @Override
    protected void initView() {
        // Read first, because both the grid below and onMakeClick iterate over this list.
        frames = getIntent().getParcelableArrayListExtra("frames");
        topBar.setTitle("制作GIF");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("生成GIF", R.id.topbar_right_add_button).setOnClickListener(this::onMakeClick);

        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        List<String> paths = new ArrayList<>();
        for (GifPicModel frame : frames) {
            paths.add(frame.getPath());
        }
        rv.setAdapter(new TypeChildAdapter(paths));
    }

    private void onMakeClick(View view) {
        // With no frames nothing is written and the screen stays open.
        if (frames.isEmpty()) {
            showToast("请先选择图片");
            return;
        }
        File dir = worksDir(this);
        // Needed on first use, since FileOutputStream cannot create a missing folder; the result
        // is ignored because the directory may already exist.
        dir.mkdirs();
        // The millisecond timestamp gives each GIF its own name, and the ".gif" suffix is what
        // WorkActivity filters on.
        File gif = new File(dir, "gif_" + System.currentTimeMillis() + ".gif");
        try (OutputStream out = new FileOutputStream(gif)) {
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(out);
            // In this encoder a repeat count of 0 loops forever, and each frame shows for 500 ms.
            encoder.setRepeat(0);
            encoder.setDelay(500);
            for (GifPicModel frame : frames) {
                Bitmap bitmap = BitmapFactory.decodeFile(frame.getPath());
                // scale never exceeds 1, so frames are only shrunk: a 1080x1920 frame gets
                // 480/1080 ≈ 0.444 and becomes 480x853, while a 320-wide frame stays as it is.
                float scale = Math.min(1f, (float) MAX_WIDTH / bitmap.getWidth());
                encoder.addFrame(Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true));
            }
            encoder.finish();
        } catch (IOException e) {
            // The stream is already closed when the catch runs, so the partial file can be
            // deleted; the user stays on this screen and can try again.
            gif.delete();
            showToast("生成失败");
            return;
        }
        showToast("已保存到我的作品");
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 作品目录
     */
    static File worksDir(Context context) {
        // Shared with WorkActivity, which lists this folder inside the app's internal files
        // directory.
        return new File(context.getFilesDir(), "works");
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, ArrayList<GifPicModel> frames, int type) {
            Intent intent = new Intent(context, GifEditorActivity.class);
            intent.putParcelableArrayListExtra("frames", frames);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
