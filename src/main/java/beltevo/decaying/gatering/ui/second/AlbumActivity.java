/*
 * Shows every stored FolderModel row in a three-column grid, newest id first, and reloads it from
 * LitePal in each onResume. A long press asks for confirmation, then deletes that folder's row and
 * its list entry. A tap does not open the folder directly. It stores the folder in selectedFolder
 * and calls showAd, and the folder is opened only in openSelectedFolder, which onPostCreate queues
 * on the RecyclerView. When onPostCreate runs is decided by AdActivity.
 */
package beltevo.decaying.gatering.ui.second;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdActivity;
import beltevo.decaying.gatering.adapter.AlbumAdapter;
import beltevo.decaying.gatering.model.FolderModel;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("all")
public class AlbumActivity extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * loadFolders replaces this list whole; it starts empty, so it is never null before the first
     * load.
     */
    private List<FolderModel> folders = new ArrayList<>();
    private AlbumAdapter adapter;
    /**
     * A tap sets this and openSelectedFolder clears it, so one selection opens at most one
     * AlbumPhotoActivity.
     */
    private FolderModel selectedFolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initView() {
        topBar.setTitle("\u6f2b\u753b\u76f8\u518c");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // The 3 matches the GridLayoutManager span count; both spacing values are 20dp converted
        // to pixels for this screen's density.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 20), QMUIDisplayHelper.dp2px(activity, 20)));
        adapter = new AlbumAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemLongClickListener(this::onFolderLongClick);
        adapter.setOnItemClickListener(this::onFolderClick);
        // The adapter shows this layout whenever loadFolders hands it an empty list.
        adapter.setEmptyView(R.layout.layout_empty_album);
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        // 延后到 RecyclerView 的消息队列中再打开选中的相册
        rv.post(this::openSelectedFolder);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, rather than once in initView, picks up folders created or deleted while
        // another screen was on top.
        loadFolders();
    }

    private void onFolderClick(BaseQuickAdapter adapter1, View view1, int position) {
        // The item is read from the adapter at tap time; position refers to the list last passed
        // to setList.
        selectedFolder = adapter.getItem(position);
        showAd();
    }

    private boolean onFolderLongClick(BaseQuickAdapter adapter1, View view1, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("\u63d0\u793a\u4fe1\u606f\uff1a");
        builder.setMessage("\u5220\u9664\u540e\uff0c\u672c\u76f8\u518c\u4e0b\u7684\u6570\u636e\u4f1a\u6e05\u7a7a\uff0c\u786e\u5b9a\u8981\u5220\u9664\u672c\u76f8\u518c\u5417\uff1f");

        builder.addAction("\u53d6\u6d88", (dialog, index) -> {
            dialog.dismiss();
        }).addAction(0, "\u5220\u9664", 2, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The position captured at long-press time is turned into an item only when the
                // delete action is tapped.
                FolderModel entity = adapter.getItem(position);
                // Only the FolderModel row with this id is deleted; the adapter entry is then
                // removed so the grid updates without a reload.
                LitePal.delete(FolderModel.class, entity.getId());
                adapter.remove(entity);
                Toast.makeText(activity, "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
        // Returning true marks the long press as consumed.
        return true;
    }

    private void loadFolders() {
        // "id desc" sorts by descending id, e.g. stored ids 1, 2, 3 come back as 3, 2, 1.
        folders = LitePal.order("id desc").find(FolderModel.class);
        adapter.setList(folders);
    }

    private void openSelectedFolder() {
        // Nothing opens when no folder was tapped since the last run.
        if (selectedFolder != null) {
            AlbumPhotoActivity.start(activity, selectedFolder.getFolderName());
        }
        // Cleared in both branches so a later onPostCreate does not reopen the same folder.
        selectedFolder = null;
    }
}
