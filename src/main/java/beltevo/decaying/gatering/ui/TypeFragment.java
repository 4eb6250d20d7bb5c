/*
 * Runs a wallpaper screen built from KeyboardModel data: its first eight items fill a horizontal
 * strip, five category tabs sit in a second row, and the remaining items fill a two-column grid
 * whose contents change with the chosen tab. Taps on the strip, the grid and the two top buttons
 * share one deferred path. The choice is stored in selectedItem or clickedViewId, showAd() is
 * called, and performPendingAction later acts on what was stored and clears both fields. The iv11
 * path opens the album picker through the launcher registered in onAttach, and onPickerResult
 * passes the picked files to GifEditorActivity.
 */
package beltevo.decaying.gatering.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.select.mediaplug.MediaItem;
import com.select.mediaplug.PickerMediaContract;
import com.select.mediaplug.PickerRequest;
import com.select.mediaplug.PickerResult;

import d.d.a.k;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdFragment;
import beltevo.decaying.gatering.adapter.CheckAdapter;
import beltevo.decaying.gatering.adapter.TypeChildAdapter;
import beltevo.decaying.gatering.adapter.TypeHorAdapter;
import beltevo.decaying.gatering.model.GifPicModel;
import beltevo.decaying.gatering.model.KeyboardModel;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;
import beltevo.decaying.gatering.ui.second.GifEditorActivity;
import beltevo.decaying.gatering.ui.second.WorkActivity;
import beltevo.decaying.gatering.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each tap only records what was chosen and calls showAd(). The chosen action runs later, in
 * performPendingAction, which onViewReady posts.
 */
@SuppressLint("NonConstantResourceId")
public class TypeFragment extends AdFragment {

    /**
     * Holds the feed ad, and its post() queue is where performPendingAction runs.
     */
    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;

    private TypeHorAdapter typeHorAdapter;
    private TypeChildAdapter typeChildAdapter;
    private CheckAdapter checkAdapter;

    // ===== 记录点击与启动器 =====
    private String selectedItem;      // 待预览的图片
    /**
     * A value of -1 means no top button is pending. Any other value is a view id, and
     * performPendingAction tests it before selectedItem.
     */
    private int clickedViewId = -1;   // 点击的顶部按钮ID
    /**
     * Registered in onAttach, so it exists before performPendingAction can launch it.
     */
    private ActivityResultLauncher<PickerRequest> pickerLauncher;

    // ===== 分类与当前选中索引 =====
    private String[] categories = {"动漫", "游戏", "极简", "个性", "可爱"};
    private int selectedPosition = 0; // 默认选中

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void onViewReady() {
        // Posted to the feed container, so the pending action runs on the main thread after the
        // current message instead of inside onViewReady.
        flFeed.post(this::performPendingAction);
    }

    @Override
    protected void initView() {
        // rv1 横向 TypeHorAdapter
        rv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The first eight items go to the strip and the rest start the grid, so getData() must
        // hold at least eight items or subList throws.
        typeHorAdapter = new TypeHorAdapter(KeyboardModel.getData().subList(0, 8));
        rv1.setAdapter(typeHorAdapter);
        typeHorAdapter.setOnItemClickListener((adapter, view, position) -> onTypeHorItemClick(adapter, view, position));

        // checkList 横向 CheckAdapter
        checkList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(categories));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> onCheckItemClick(adapter, view, position));

        // rv 纵向 TypeChildAdapter
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // The first argument matches the span count of 2 set on the grid's layout manager just
        // above.
        rv.addItemDecoration(new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 15)));

        // Index 8 onward is also what updateChildData loads for tab 0, so the grid starts out
        // showing the first category.
        typeChildAdapter = new TypeChildAdapter(
                KeyboardModel.getData().subList(8, KeyboardModel.getData().size())
        );
        rv.setAdapter(typeChildAdapter);
        typeChildAdapter.setOnItemClickListener((adapter, view, position) -> onTypeChildItemClick(adapter, view, position));

        loadFeedAd(flFeed);
    }

    // ===== 绑定点击事件与启动器 =====
    @OnClick({R.id.iv11, R.id.iv22})
    public void onClick(View v) {
        // A button tap beats an earlier strip or grid tap that is still pending, because
        // performPendingAction checks clickedViewId first.
        clickedViewId = v.getId();
        showAd();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // AndroidX requires result launchers to be registered before the fragment is created, and
        // onAttach runs before that point.
        pickerLauncher = registerForActivityResult(
                new PickerMediaContract(),
                this::onPickerResult
        );
    }

    //====== 1) 顶部横向点击：记录待预览图片 ======
    private void onTypeHorItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only records the item. The preview opens in performPendingAction, and only if no button
        // id is pending.
        selectedItem = typeHorAdapter.getItem(position);

        showAd();
    }

    //====== 2) 分类点击：切换 checkList 选中 + 更新 rv 数据 ======
    private void onCheckItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tab taps change the grid at once, without an ad and without the deferred step.
        checkAdapter.setSelectedPosition(position);
        selectedPosition = position;

        updateChildData(position);
    }

    //====== 3) 底部网格点击：检查存储权限，没有则弹窗申请 ======
    private void onTypeChildItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedItem = typeChildAdapter.getItem(position);

        // If k.d returns true, the item goes straight to showAd(). Otherwise a dialog is shown,
        // and only its "是" action continues, through onPermissionDialogConfirm.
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

    //====== 底部网格适配器数据 ======
    private void updateChildData(int flag) {
        // Maps a tab index to a data set: 0 to items from index 8 on, 1 to getData2, 2 to
        // getData3, 3 to getData4 and 4 to getData5. Example: tapping the third tab passes 2 and
        // loads getData3(). Any other index leaves the grid unchanged.
        switch (flag) {
            case 0:
                // 动漫
                typeChildAdapter.setList(KeyboardModel.getData().subList(8, KeyboardModel.getData().size()));
                break;
            case 1:
                // 游戏
                typeChildAdapter.setList(KeyboardModel.getData2());
                break;
            case 2:
                // 极简
                typeChildAdapter.setList(KeyboardModel.getData3());
                break;
            case 3:
                // 个性
                typeChildAdapter.setList(KeyboardModel.getData4());
                break;
            case 4:
                // 可爱
                typeChildAdapter.setList(KeyboardModel.getData5());
                break;
        }
    }

    private void performPendingAction() {
        // Example: after a strip tap and then an iv11 tap, both before this runs, the picker opens
        // and the strip item is dropped, since both fields are cleared below.
        if (clickedViewId != -1) {
            switch (clickedViewId) {
                case R.id.iv11: { // 选图后进入 Gif 编辑
                    PickerRequest req = new PickerRequest();
                    // Asks for album selection with several items allowed. The result arrives in
                    // onPickerResult.
                    req.fromAlbum();
                    req.setMode(PickerRequest.MODE_MULTIPLE);
                    pickerLauncher.launch(req);
                    break;
                }
                case R.id.iv22: {
                    Intent intent = new Intent(context, WorkActivity.class);
                    startActivity(intent);
                }
            }
        } else if (!TextUtils.isEmpty(selectedItem)) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.G(selectedItem);
            preview.H(true);
            preview.I(true);
            preview.J();
        }

        // 处理后清空本次记录，防止重复触发
        selectedItem = null;
        // Both fields are cleared on every run, so a later onViewReady with nothing newly recorded
        // does nothing.
        clickedViewId = -1;
    }

    private void onPickerResult(PickerResult result) {
        // When isSuccess() is false, nothing happens.
        if (result.isSuccess()) {
            ArrayList<GifPicModel> paths = new ArrayList<>();
            for (MediaItem item : result.getItems()) {
                File file = new File(item.getPath());
                // Paths whose file does not exist are skipped. The list can therefore be shorter
                // than the selection, or empty, and the editor is started either way.
                if (file.exists())
                    paths.add(new GifPicModel(item.getPath(), System.currentTimeMillis()));
            }
            GifEditorActivity.Companion.start(context, paths, 1);
        }
    }

    private void onStoragePermissionGranted() {
        // A grant joins the same deferred path. selectedItem was already set by the grid tap.
        showAd();
    }

    private void onPermissionDialogConfirm(QMUIDialog dialog, int index) {
        // Hands the grant callback to PermissionHelper, then dismisses the dialog after the
        // request is made.
        PermissionHelper.request(activity, this::onStoragePermissionGranted, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }
}
