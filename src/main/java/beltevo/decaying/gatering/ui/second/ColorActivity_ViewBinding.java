/*
 * Fills ColorActivity's topBar and rv fields by looking up their ids in the given root view and
 * casting them to the declared types. The fields must not be private, because these assignments
 * write them directly.
 */
package beltevo.decaying.gatering.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import beltevo.decaying.gatering.R;

public class ColorActivity_ViewBinding implements Unbinder {
    @UiThread
    public ColorActivity_ViewBinding(ColorActivity target, View source) {
        // Throws, naming the field, if top_bar is missing from the layout or is not a
        // QMUITopBarLayout.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
