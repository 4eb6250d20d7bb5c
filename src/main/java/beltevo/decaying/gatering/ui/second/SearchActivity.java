/*
 * Takes a keyword from the intent, shows it as the title, and lists in a three-column grid every
 * wallpaper from DataLoader whose title or category contains it; a tapped one opens in
 * ImagePreview. start() puts the "keyword" extra that initView reads.
 */
package beltevo.decaying.gatering.ui.second;

import android.content.Context;
import android.content.Intent;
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
import beltevo.decaying.gatering.adapter.ImageAdapter;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;
import beltevo.decaying.gatering.util.DataLoader;

/**
 * 搜索结果：标题为关键词，网格列出标题或分类包含关键词的壁纸，点击预览
 */
public class SearchActivity extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private ImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        // The activity must be started with this extra, as start() does, because a null keyword
        // makes the contains test in DataLoader throw.
        String keyword = getIntent().getStringExtra("keyword");
        topBar.setTitle(keyword);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        rv1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        adapter = new ImageAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onImageClick);
        // Matching runs on the main thread and rereads the whole asset file; an empty keyword
        // matches every wallpaper.
        adapter.setList(DataLoader.loadByKeyword(keyword));
    }

    /**
     * Uses the adapter field rather than the raw-typed adapter1 parameter so that getItem returns
     * a DataModel; the tapped item's content is passed to G.
     */
    private void onImageClick(BaseQuickAdapter adapter1, View view1, int position) {
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(activity);
        imagePreview.G(adapter.getItem(position).getContent());
        imagePreview.H(true);
        imagePreview.I(true);
        imagePreview.J();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, String keyword, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
