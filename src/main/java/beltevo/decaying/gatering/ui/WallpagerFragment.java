/*
 * Runs a wallpaper screen with a search box, a four-icon feature grid, and a two-column image grid
 * that DataLoader fills on a worker thread. Pressing Enter in the search box, tapping an icon or
 * tapping an image each records a choice in selectedFunIndex or pendingContent and then calls
 * showAd(). performPendingAction, posted from onViewReady, then opens the image preview,
 * SearchActivity or ImageActivity and resets both fields. Image taps go through the same k.d check
 * and permission dialog as in TypeFragment.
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

import d.d.a.k;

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

/**
 * As in TypeFragment, taps only record state and call showAd(). performPendingAction, posted from
 * onViewReady, carries out what was recorded.
 */
public class WallpagerFragment extends AdFragment {

    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    @BindView(R.id.funList)
    RecyclerView funList;

    @BindView(R.id.search)
    EditText search;

    /**
     * Read from the search box only when performPendingAction runs, not when Enter is pressed.
     */
    private String searchKeyword;
    /**
     * Preview source of the tapped image. When it is non-null, it takes priority over
     * selectedFunIndex.
     */
    private String pendingContent;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * A value of -1 means nothing is pending, 10 marks a search, and 0 to 3 are funIcons positions
     * passed on to ImageActivity.
     */
    private int selectedFunIndex = -1;

    private FunAdapter funAdapter;
    private DrawChildAdapter drawChildAdapter;

    /**
     * Written on the loader thread and read on the main thread in updateDrawList.
     */
    private List<DataModel> drawList;

    private Integer[] funIcons = {
            R.mipmap.ic_fun_1, R.mipmap.ic_fun_2,
            R.mipmap.ic_fun_3, R.mipmap.ic_fun_4,
    };

    // 异步获取数据
    private void loadDrawListAsync() {
        // DataLoader.getByCategory runs off the main thread, and only the adapter update is sent back to
        // it.
        new Thread(this::loadDrawList).start();
    }

    // 获取所有 Draw 数据并截取前 90 个元素
    private void loadDrawList() {
        // DataLoader.getByCategory must return at least 90 items, or subList throws on this worker thread.
        drawList = DataLoader.getByCategory("动漫").subList(0, 90);
        // 切换到主线程更新列表
        activity.runOnUiThread(this::updateDrawList);
    }

    // 更新 UI
    private void updateDrawList() {
        drawChildAdapter.setList(drawList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpager;
    }

    @Override
    protected void onViewReady() {
        flFeed.post(this::performPendingAction);
    }

    @Override
    protected void initView() {
        search.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        funList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        funList.addItemDecoration(new GridSpaceItemDecoration(4,
                QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));

        // There are four icons, so icon taps give 0 to 3 and never reach the search marker 10.
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener((adapter, view, position) -> onFunItemClick(adapter, view, position));

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));

        // Created before loadDrawListAsync starts, so updateDrawList always finds an adapter.
        drawChildAdapter = new DrawChildAdapter();
        rv.setAdapter(drawChildAdapter);
        drawChildAdapter.setOnItemClickListener((adapter, view, position) -> onDrawItemClick(adapter, view, position));

        loadFeedAd(flFeed);

        loadDrawListAsync();
    }

    // ====== 搜索框回车监听 ======
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event of Enter counts, so the matching key-up does not call showAd() a
        // second time.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            selectedFunIndex = 10;
            pendingContent = null;
            showAd();
        }
        // Returning false leaves the event unconsumed, so the EditText still gets its default
        // handling.
        return false;
    }

    // ====== 功能区图标点击 ======
    private void onFunItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedFunIndex = position;
        pendingContent = null;
        showAd();
    }

    // ====== Draw 列表点击：检查存储权限，没有则弹窗申请 ======
    private void onDrawItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Recorded before the k.d check. selectedFunIndex is left as it is, but pendingContent
        // wins in performPendingAction.
        pendingContent = drawChildAdapter.getItem(position).getContent();
        if (k.d(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE))
            showAd();
        else {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("使用该功能需要以下权限：");
            builder.setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容");
            builder.addAction("否", (dialog, index) -> dialog.dismiss());
            builder.addAction("是", (dialog, index) -> onPermissionDialogConfirm(dialog, index));
            builder.show();
        }
    }

    // ===================== 进入(可见)后统一处理 =====================
    private void performPendingAction() {
        // Example: if icon 2 and then an image are tapped before this runs, the image is previewed
        // and the icon choice is discarded.
        if (pendingContent != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.G(pendingContent);
            preview.H(true);
            preview.I(true);
            preview.J();
        } else if (selectedFunIndex != -1) {
            switch (selectedFunIndex) {
                case 10: { // 搜索
                    // 拿搜索框内容
                    searchKeyword = search.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {
                        // With an empty box, the toast is shown and the keyboard stays open.
                        showToast("未输入关键词");
                    } else {
                        SearchActivity.start(context, searchKeyword, 0);
                        // 收起键盘
                        QMUIKeyboardHelper.hideKeyboard(search);
                    }
                }
                break;
                default: { // 功能区图标：进入对应图片页
                    // Example: tapping the third icon passes 2.
                    ImageActivity.start(context, selectedFunIndex);
                }
                break;
            }
        }
        // Both fields are cleared on every run, so a later onViewReady with nothing newly recorded
        // does nothing.
        selectedFunIndex = -1;
        pendingContent = null;
    }

    private void onStoragePermissionGranted() {
        showAd();
    }

    private void onPermissionDialogConfirm(QMUIDialog dialog, int index) {
        PermissionHelper.request(activity, this::onStoragePermissionGranted, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }
}
