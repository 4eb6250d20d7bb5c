/*
 * Looks up rv1 and top_bar in the given root view and assigns them, cast to their declared types,
 * to ImageActivity's fields. The fields must not be private, because these assignments write them
 * directly. unbind leaves the fields as they are.
 */
package beltevo.decaying.gatering.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import beltevo.decaying.gatering.R;

public class ImageActivity_ViewBinding implements Unbinder {
    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        // Throws, naming rv1, if the layout lacks that id or the view is not a RecyclerView.
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
