/*
 * Binds AlbumFragment's views: fl_feed is looked up into flFeed, and taps on v_my_album and
 * v_create_folder reach onClick through ButterKnife's debouncing listener, which ignores a second
 * tap arriving in the same frame. findRequiredView throws when an id is missing from source.
 */
package beltevo.decaying.gatering.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import beltevo.decaying.gatering.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_my_album, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_create_folder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
