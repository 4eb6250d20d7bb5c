/*
 * Looks up the four bound views of WallpagerFragment by id and assigns them. Click and key
 * handling are set up in WallpagerFragment.initView rather than here.
 */
package beltevo.decaying.gatering.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import beltevo.decaying.gatering.R;

public class WallpagerFragment_ViewBinding implements Unbinder {
    @UiThread
    public WallpagerFragment_ViewBinding(WallpagerFragment fragment, View view) {
        // Each lookup throws when its id is missing from the layout or the view has another type.
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'",
                FrameLayout.class);
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'",
                RecyclerView.class);
        fragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'",
                EditText.class);
        fragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
