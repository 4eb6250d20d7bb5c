/*
 * Shows the images of one of eight categories in a three-column grid and previews a tapped image.
 * The category index comes from the "type" extra that start writes. initView only wires the views,
 * then posts loadImages on the top bar. loadImages sets the title and fills images, and a further
 * post delayed by 500ms hands images to the adapter. A tap records the image's content string in
 * selectedUrl; depending on k.d, it then previews at once or shows a dialog whose confirm action
 * calls PermissionHelper with previewImage as the callback.
 */
package beltevo.decaying.gatering.ui.second;

import android.Manifest;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.d.a.k;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdActivity;
import beltevo.decaying.gatering.adapter.ImageAdapter;
import beltevo.decaying.gatering.model.DataModel;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;
import beltevo.decaying.gatering.util.DataLoader;
import beltevo.decaying.gatering.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private int categoryType;
    private String categoryName;
    /**
     * Starts as an empty list, so an unknown type, or a refresh before loading, hands the adapter
     * an empty list rather than null.
     */
    private List<DataModel> images = new ArrayList<>();
    private ImageAdapter adapter;
    /**
     * onImageClick and previewImage share this field, so a preview reached through the dialog path
     * uses the most recently tapped image.
     */
    private String selectedUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        rv1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));

        // Defaults to 0, so a missing extra shows the first category.
        categoryType = getIntent().getIntExtra("type", 0);

        adapter = new ImageAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onImageClick);

        loadImagesAsync();
    }

    private void loadImages() {
        // Types 0 to 7 each set a title, a category name and the image list; any other value
        // changes none of them, which leaves the title unset and images empty.
        switch (categoryType) {
            case 0:
                topBar.setTitle("\u6cbb\u6108\u58c1\u7eb8");
                categoryName = "\u6cbb\u6108";
                images = DataLoader.getByCategory(categoryName);
                break;
            case 1:
                topBar.setTitle("\u5c11\u5973\u58c1\u7eb8");
                categoryName = "\u5c11\u5973";
                images = DataLoader.getByCategory(categoryName);
                break;
            case 2:
                topBar.setTitle("\u5c11\u5e74\u58c1\u7eb8");
                categoryName = "\u5c11\u5e74";
                images = DataLoader.getByCategory(categoryName);
                break;
            case 3:
                topBar.setTitle("\u53ef\u7231\u58c1\u7eb8");
                categoryName = "\u53ef\u7231";
                images = DataLoader.getByCategory(categoryName);
                break;
            case 4:
                topBar.setTitle("\u7ed8\u753b\u98ce\u683c");
                categoryName = "\u7ed8\u753b";
                images = DataLoader.getByCategory(categoryName);
                break;
            case 5:
                topBar.setTitle("\u523a\u9752\u98ce\u683c");
                categoryName = "\u523a\u9752";
                // This case reads DataModel.getData() and does not pass categoryName to
                // DataLoader.
                images = DataModel.getData();
                break;
            case 6:
                topBar.setTitle("\u6cb9\u753b\u98ce\u683c");
                categoryName = "\u6cb9\u753b";
                images = DataLoader.getByCategory(categoryName);
                break;
            case 7:
                topBar.setTitle("\u6f2b\u753b\u98ce\u683c");
                categoryName = "\u6f2b\u753b";
                images = DataLoader.getByCategory(categoryName);
                break;
        }
        // 延迟 500ms 再刷新列表
        topBar.postDelayed(this::refreshAdapter, 500);
    }

    /**
     * post only defers loadImages until the top bar's message queue reaches it, so loadImages,
     * including the DataLoader calls, still runs on the main thread.
     */
    private void loadImagesAsync() {
        // 通过视图的 post 延后到消息队列中执行
        topBar.post(this::loadImages);
    }

    private void refreshAdapter() {
        // Replaces the adapter's data with whatever images holds at that moment.
        adapter.setList(images);
    }

    private void onImageClick(BaseQuickAdapter adapter1, View view1, int position) {
        DataModel entity = adapter.getItem(position);
        // Stored before the branch because the dialog path previews it later.
        selectedUrl = entity.getContent();
        // When k.d returns true for MANAGE_EXTERNAL_STORAGE, the image is previewed at once;
        // otherwise an explanatory dialog is shown first.
        if (k.d(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            previewImage();
        } else {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("\u4f7f\u7528\u8be5\u529f\u80fd\u9700\u8981\u4ee5\u4e0b\u6743\u9650\uff1a");
            builder.setMessage("\u5b58\u50a8\u6743\u9650/\u7167\u7247\u6743\u9650\u8bf4\u660e:\u7528\u4e8e\u5728\u4fdd\u5b58\u58c1\u7eb8\u573a\u666f\u4e2d\u8bfb\u53d6\u548c\u5199\u5165\u76f8\u518c\u548c\u6587\u4ef6\u5185\u5bb9");
            // The first action only dismisses the dialog; the second hands off to
            // onPermissionConfirm.
            builder.addAction("\u5426", (dialog, i) -> dialog.dismiss()).addAction("\u662f", (dialog, i) -> onPermissionConfirm(dialog, i)).show();
        }
    }

    private void onPermissionConfirm(QMUIDialog dialog, int i) {
        // previewImage is passed only as the callback, so this method does not open the preview
        // itself.
        PermissionHelper.request(activity, this::previewImage, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The dialog is dismissed after the request call returns.
        dialog.dismiss();
    }

    private void previewImage() {
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(activity);
        imagePreview.G(selectedUrl);
        imagePreview.H(true);
        imagePreview.I(true);
        imagePreview.J();
    }

    /**
     * categoryType must be 0 to 7 to pick a category; see loadImages.
     */
    public static void start(Context context, int categoryType) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", categoryType);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }
}
