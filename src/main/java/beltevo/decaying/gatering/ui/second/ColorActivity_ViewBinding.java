package beltevo.decaying.gatering.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import beltevo.decaying.gatering.R;

public class ColorActivity_ViewBinding implements Unbinder {
    @UiThread
    public ColorActivity_ViewBinding(ColorActivity target, View source) {
        target.topBar = c.c(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
