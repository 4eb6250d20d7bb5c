/*
 * Lists the GIFs saved by GifEditorActivity in a two-column grid, newest first, and opens a tapped
 * one in ImagePreview. The list is rebuilt in onResume, so a GIF made on another screen shows up
 * on return.
 */
package beltevo.decaying.gatering.ui.second;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdActivity;
import beltevo.decaying.gatering.adapter.TypeChildAdapter;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的作品：作品目录中的 GIF，最新的在前，点击预览
 */
public class WorkActivity extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private TypeChildAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的作品");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        adapter = new TypeChildAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onWorkClick);
        // The adapter shows this layout while the list is empty, such as before the first GIF
        // exists.
        adapter.setEmptyView(R.layout.layout_empty_work);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWorks();
    }

    private void loadWorks() {
        // listFiles returns null while the works folder does not exist yet, which is handled below
        // as an empty list; only names ending in ".gif" are kept.
        File[] works = GifEditorActivity.worksDir(this).listFiles((dir, name) -> name.endsWith(".gif"));
        List<String> paths = new ArrayList<>();
        if (works != null) {
            // Sorts by lastModified, newest first: for a at 100 and b at 200, Long.compare(200,
            // 100) is positive, so b comes first.
            Arrays.sort(works, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File work : works) {
                paths.add(work.getPath());
            }
        }
        adapter.setList(paths);
    }

    private void onWorkClick(BaseQuickAdapter adapter1, View view1, int position) {
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(activity);
        imagePreview.G(adapter.getItem(position));
        imagePreview.H(true);
        // Same preview setup as SearchActivity except that false is passed to I; the item here is
        // the GIF's file path.
        imagePreview.I(false);
        imagePreview.J();
    }

    private void onBackClick(View view) {
        finish();
    }
}
