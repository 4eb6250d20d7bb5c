/*
 * Looks up ImageFragment's four views by id from source and assigns them to its fields; each
 * lookup throws if the id is absent or the view has another class. No click listeners are attached
 * here, because ImageFragment sets its listeners in code, and unbind does nothing.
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

public class ImageFragment_ViewBinding implements Unbinder {
  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.funList = Utils.findRequiredViewAsType(source, R.id.func_list, "field 'funList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
