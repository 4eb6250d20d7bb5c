/*
 * Shows the pictures saved for one folder in a three-column grid and lets the user add more from
 * the system picker. The folder is known only by the name that start passes in the "title" extra.
 * PictureModel rows are matched on that folderName string, and new picks are saved with it. Both
 * onResume and a successful pick reload the list from LitePal, and a tap previews the picture's
 * stored path through ImagePreview.
 */
package beltevo.decaying.gatering.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.select.mediaplug.PickerMediaContract;
import com.select.mediaplug.MediaItem;
import com.select.mediaplug.PickerRequest;
import com.select.mediaplug.PickerResult;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdActivity;
import beltevo.decaying.gatering.adapter.PictureAdapter;
import beltevo.decaying.gatering.model.PictureModel;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;

import java.util.List;

import org.litepal.LitePal;

public class AlbumPhotoActivity extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PictureAdapter adapter;
    private List<PictureModel> pictures;
    /**
     * initView reads this from the intent, and it is the key for both queries and inserts; it is
     * null when the intent carries no "title" extra.
     */
    private String folderName;

    private ActivityResultLauncher<PickerRequest> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_photo;
    }

    @Override
    protected void initView() {
        folderName = getIntent().getStringExtra("title");
        topBar.setTitle(folderName);
        topBar.addRightTextButton("\u6dfb\u52a0\u56fe\u7247", R.id.topbar_right_add_button).setOnClickListener(this::onAddClick);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new PictureAdapter();
        rv.setAdapter(adapter);
        adapter.setList(pictures);
        topBar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);
        // The Activity Result API requires registering before the activity is started, so this
        // stays in initView rather than in onAddClick.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
        adapter.setOnItemClickListener(this::onPictureClick);
        adapter.setEmptyView(R.layout.layout_empty_photo);
        loadPictures();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        PickerRequest request = new PickerRequest();
        request.fromAlbum();
        // One pick is capped at 20 items, in multiple-selection mode.
        request.setMaxCount(20);
        request.setMode(PickerRequest.MODE_MULTIPLE);
        pickerLauncher.launch(request);
    }

    /**
     * Nothing is saved unless pickResult.isSuccess() returns true. Every picked item becomes one
     * PictureModel in this folder.
     */
    private void onPickResult(PickerResult pickResult) {
        if (pickResult.isSuccess()) {
            for (MediaItem media : pickResult.getItems()) {
                PictureModel entity = new PictureModel();
                entity.setFolderName(folderName);
                entity.setPicPath(media.getPath());
                // Each save inserts a new row, so picking the same image twice stores two rows.
                entity.save();
            }
            // The list is reloaded from the database instead of appended to, so the grid shows the
            // stored rows in query order.
            loadPictures();
        }
    }

    private void onPictureClick(BaseQuickAdapter adapter1, View view1, int position) {
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(activity);
        imagePreview.G(adapter.getItem(position).getPicPath());
        imagePreview.H(true);
        imagePreview.I(false);
        imagePreview.J();
    }

    private void loadPictures() {
        // The folder name must match exactly, and there is no ordering clause, so rows come back
        // in whatever order LitePal returns.
        pictures = LitePal.where("folderName=?", folderName).find(PictureModel.class);
        adapter.setList(pictures);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume keeps the grid current after returning from the preview or another
        // screen.
        loadPictures();
    }

    /**
     * The folder name travels under the "title" key that initView reads back; both sides must use
     * the same key.
     */
    public static void start(Context context, String folderName) {
        Intent intent = new Intent(context, AlbumPhotoActivity.class);
        intent.putExtra("title", folderName);
        context.startActivity(intent);
    }
}
