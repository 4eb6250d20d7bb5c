/*
 * Shows a search box, four function tiles and a two-column image grid whose data loads on a
 * background thread. Every action first stores its intent in pendingIndex or pendingContent and
 * calls showAd: an Enter in the search box, a tile tap or an image tap. handlePending, posted from
 * onViewReady, then acts on that intent and clears both fields. An image tap also checks a storage
 * permission first and, when the check fails, asks through a dialog before retrying.
 */
package beltevo.decaying.gatering.ui;

import android.Manifest;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdFragment;
import beltevo.decaying.gatering.adapter.DrawChildAdapter;
import beltevo.decaying.gatering.adapter.FunAdapter;
import beltevo.decaying.gatering.model.DataModel;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;
import beltevo.decaying.gatering.ui.second.ImageActivity;
import beltevo.decaying.gatering.ui.second.SearchActivity;
import beltevo.decaying.gatering.util.DataLoader;
import beltevo.decaying.gatering.util.PermissionHelper;

import java.util.Arrays;
import java.util.List;

public class ImageFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.func_list)
    RecyclerView funList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    private FunAdapter funAdapter;
    private DrawChildAdapter drawAdapter;
    private int pendingIndex = -1;
    private String pendingContent;
    private Integer[] funIcons = new Integer[]{R.mipmap.ic_fun_5, R.mipmap.ic_fun_6, R.mipmap.ic_fun_7,
            R.mipmap.ic_fun_8};

    private List<DataModel> dataList;
    private String searchKeyword;

    private void loadData() {
        dataList = DataLoader.loadByKeyword("二次元");
        // subList needs at least 90 loaded items or it throws IndexOutOfBoundsException; the
        // result is a view backed by the loaded list.
        dataList = dataList.subList(0, 90);
        // loadData runs on the worker thread started by startLoading, and adapter updates must
        // happen on the main thread.
        activity.runOnUiThread(() -> refreshDrawList());
    }

    private void refreshDrawList() {
        drawAdapter.setList(dataList);
    }

    private void startLoading() {
        new Thread(() -> loadData()).start();
    }

    private void handlePending() {
        // An image choice is checked first, so it wins over any stored index.
        if (pendingContent != null) {
            ImagePreview builder = ImagePreview.getInstance();
            builder.setContext(requireContext());
            builder.G(pendingContent);
            builder.H(true);
            builder.I(true);
            builder.J();
        } else if (pendingIndex != -1) {
            if (pendingIndex == 10) {
                // The keyword is read when the action runs, not when Enter was pressed.
                searchKeyword = search.getText().toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToast("未输入关键词");
                } else {
                    SearchActivity.start(context, searchKeyword, 0);
                    QMUIKeyboardHelper.hideKeyboard(search);
                }
            } else {
                // Tile positions 0 to 3 map to 4 to 7, so tile 2 opens index 6.
                ImageActivity.start(context, pendingIndex + 4);
            }
        }
        pendingIndex = -1;
        pendingContent = null;
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only Enter's key-down counts, so its key-up doesn't start a second search; returning
        // false lets the EditText handle the key as well.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 10 lies outside tile positions 0 to 3, which lets handlePending tell a search from a
            // tile.
            pendingIndex = 10;
            pendingContent = null;
            showAd();
        }
        return false;
    }

    private void onFunClick(BaseQuickAdapter adapter, View view, int position) {
        pendingIndex = position;
        // Clearing the image choice keeps handlePending from preferring an earlier image tap over
        // this tile.
        pendingContent = null;
        showAd();
    }

    /**
     * pendingContent is still set here, so when PermissionHelper calls back, the image tap
     * proceeds through showAd.
     */
    private void retryAfterPermission() {
        showAd();
    }

    private void onPermissionDialogConfirm(QMUIDialog dialog, int i) {
        PermissionHelper.request(activity, () -> retryAfterPermission(),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    private void onDrawItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The content is stored before the permission check, so it survives both the dialog and
        // the permission request.
        pendingContent = drawAdapter.getItem(position).getContent();
        boolean hasStoragePermission = d.d.a.k.d(activity,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            showAd();
        } else {
            // Declining only closes the dialog; pendingContent stays set until the next
            // handlePending clears it.
            new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("使用该功能需要以下权限：")
                    .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                    .addAction("否", (dialog, index) -> dialog.dismiss())
                    .addAction("是", (dialog, index) -> onPermissionDialogConfirm(dialog, index))
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initView() {
        search.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        funList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Span 4 matches the four icons and the manager's four columns.
        funList.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(),
                10),
                QMUIDisplayHelper.dp2px(getContext(), 10)));
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener((adapter, view, position) -> onFunClick(adapter, view, position));

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 10),
                QMUIDisplayHelper.dp2px(context, 10)));
        drawAdapter = new DrawChildAdapter();
        rv.setAdapter(drawAdapter);
        drawAdapter.setOnItemClickListener((adapter, view, position) -> onDrawItemClick(adapter, view, position));

        loadFeedAd(flFeed);
        // Loading starts after drawAdapter is created, because the refresh that follows loadData
        // calls setList on it.
        startLoading();
    }

    @Override
    protected void onViewReady() {
        flFeed.post(() -> handlePending());
    }
}
