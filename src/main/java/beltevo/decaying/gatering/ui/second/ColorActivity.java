/*
 * Shows one of ten fixed colour lists in a two-column grid and copies a tapped item's title to the
 * clipboard with a short toast. The int "type" extra that start writes picks the list. initView
 * sets the list once, and nothing reloads it.
 */
package beltevo.decaying.gatering.ui.second;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import beltevo.decaying.gatering.App;
import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.ad.AdActivity;
import beltevo.decaying.gatering.adapter.CopyAdapter;
import beltevo.decaying.gatering.model.ColorListModel;
import beltevo.decaying.gatering.model.ColorModel;

public class ColorActivity extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CopyAdapter adapter;
    private int colorType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_color;
    }

    @Override
    protected void initView() {
        topBar.setTitle("\u8272\u5361\u8be6\u60c5");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter starts with no data; the switch below supplies the only list.
        adapter = new CopyAdapter(null);
        rv.setAdapter(adapter);

        // -1 is the value when the extra is missing; it matches no case, so the grid stays empty.
        colorType = getIntent().getIntExtra("type", -1);
        // Type n selects the list numbered n+1, e.g. type 3 loads ColorModel.colors4(); values
        // outside 0 to 9 match no case and set no list.
        switch (colorType) {
            case 0:
                adapter.setList(ColorModel.colors1());
                break;
            case 1:
                adapter.setList(ColorModel.colors2());
                break;
            case 2:
                adapter.setList(ColorModel.colors3());
                break;
            case 3:
                adapter.setList(ColorModel.colors4());
                break;
            case 4:
                adapter.setList(ColorModel.colors5());
                break;
            case 5:
                adapter.setList(ColorModel.colors6());
                break;
            case 6:
                adapter.setList(ColorModel.colors7());
                break;
            case 7:
                adapter.setList(ColorModel.colors8());
                break;
            case 8:
                adapter.setList(ColorModel.colors9());
                break;
            case 9:
                adapter.setList(ColorModel.colors10());
                break;
        }

        adapter.setOnItemClickListener(this::onColorClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onColorClick(BaseQuickAdapter adapter1, View view1, int position) {
        ColorListModel item = adapter.getItem(position);
        // TextUtils.isEmpty is true for both null and "", so an item without a title is ignored
        // and no toast appears.
        if (!TextUtils.isEmpty(item.title)) {
            // The copy goes through the App singleton.
            App.getInstance().copyToClipboard(item.title);
            Toast.makeText(activity, "\u590d\u5236\u6210\u529f~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * type must be 0 to 9 to pick a list; see the switch in initView.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ColorActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
