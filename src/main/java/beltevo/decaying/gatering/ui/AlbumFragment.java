/*
 * Runs the two album actions behind an ad step. A tap stores the clicked view's id and calls
 * showAd. The action itself runs later, when onViewReady posts handlePendingAction: it either
 * creates a folder through a name dialog or opens the album list.
 */
package beltevo.decaying.gatering.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdFragment;
import beltevo.decaying.gatering.model.FolderModel;
import beltevo.decaying.gatering.ui.second.AlbumActivity;
import beltevo.decaying.gatering.ui.second.AlbumPhotoActivity;
import beltevo.decaying.gatering.view.DialogAdd;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("all")
public class AlbumFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private List<FolderModel> folderList = new ArrayList<>();
    private int pendingActionId = -1;

    /**
     * No ids are listed here; the view binding attaches this method to v_my_album and
     * v_create_folder.
     */
    @OnClick
    public void onClick(View view) {
        pendingActionId = view.getId();
        showAd();
    }

    private void handlePendingAction() {
        // -1 means nothing is pending; resetting it afterwards keeps a later onViewReady from
        // repeating the same action.
        if (pendingActionId == -1) return;
        if (pendingActionId == R.id.v_create_folder) {
            showCreateDialog();
        } else if (pendingActionId == R.id.v_my_album) {
            startActivity(new Intent(context, AlbumActivity.class));
        }
        pendingActionId = -1;
    }

    private void showCreateDialog() {
        DialogAdd addDialog = new DialogAdd(context);
        addDialog.setOnConfirmListener(new DialogAdd.OnConfirmListener() {
            @Override
            public void onConfirm(String folderName) {
                FolderModel folderModel = new FolderModel();
                folderModel.setFolderName(folderName);
                folderModel.save();

                AlbumPhotoActivity.start(context, folderName);
            }
        });
        addDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
    }

    @Override
    protected void onViewReady() {
        // post runs the dispatch on a later pass of the main thread's queue instead of inside
        // onViewReady.
        flFeed.post(() -> handlePendingAction());
    }
}
