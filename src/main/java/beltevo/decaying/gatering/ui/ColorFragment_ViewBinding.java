/*
 * Binds ColorFragment's views: rv and fl_feed are looked up into their fields. Each of cardView1
 * to cardView4 gets its own debouncing listener that calls the shared onClick, which tells the
 * cards apart by view id. Each lookup throws if the id is absent from source or, for the typed
 * lookups, if the view has another class.
 */
package beltevo.decaying.gatering.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import beltevo.decaying.gatering.R;

public class ColorFragment_ViewBinding implements Unbinder {
  @UiThread
  public ColorFragment_ViewBinding(final ColorFragment target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    // One local variable is reused for each card in turn; the listeners capture target, not the
    // view.
    View view;
    view = Utils.findRequiredView(source, R.id.cardView1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView4, "method 'onClick'");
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
