/*
 * Wires TypeFragment to its inflated layout. Each bound field gets its view by id, and the iv11
 * and iv22 views get click listeners that forward to TypeFragment.onClick.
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

public class TypeFragment_ViewBinding implements Unbinder {
    @UiThread
    public TypeFragment_ViewBinding(final TypeFragment target, View source) {
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, so the layout must contain all four ids.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'",
                FrameLayout.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'",
                RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.iv11, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        Utils.findRequiredView(source, R.id.iv22, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
