/*
 * Shows a two-column grid of colour cards plus four category cards, and every tap goes through
 * showAd first. A category tap records an index from 1 to 4, and a colour tap records its value.
 * handlePendingClick, posted from onViewReady, then opens ColorActivity for the index or applies
 * the colour through App, and clears both.
 */
package beltevo.decaying.gatering.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import beltevo.decaying.gatering.App;
import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdFragment;
import beltevo.decaying.gatering.adapter.ColorCardAdapter;
import beltevo.decaying.gatering.model.ColorModel;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;
import beltevo.decaying.gatering.ui.second.ColorActivity;

public class ColorFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ColorCardAdapter adapter;
    private String pendingColor;
    private int pendingColorIndex = -1;

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // Only the four card ids set an index; any other id leaves the previous value in place and
        // still shows the ad.
        if (id == R.id.cardView1) {
            pendingColorIndex = 1;
        } else if (id == R.id.cardView2) {
            pendingColorIndex = 2;
        } else if (id == R.id.cardView3) {
            pendingColorIndex = 3;
        } else if (id == R.id.cardView4) {
            pendingColorIndex = 4;
        }
        showAd();
    }

    private void handlePendingClick() {
        // A pending index takes precedence, so a colour stored alongside it is dropped by the
        // reset below.
        if (pendingColorIndex != -1) {
            ColorActivity.start(context, pendingColorIndex);
        } else if (pendingColor != null) {
            App.getInstance().applyColor(pendingColor);
        }
        pendingColor = null;
        pendingColorIndex = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_color;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // Span 2 here matches the layout manager's two columns; the vertical and horizontal gaps
        // are both 20dp converted to px.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 20),
                QMUIDisplayHelper.dp2px(context, 20)));
        adapter = new ColorCardAdapter(ColorModel.getColors(), new ColorCardAdapter.OnColorClickListener() {
            @Override
            public void onColorClick(String colorValue) {
                pendingColor = colorValue;
                showAd();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onViewReady() {
        flFeed.post(() -> handlePendingClick());
    }
}
