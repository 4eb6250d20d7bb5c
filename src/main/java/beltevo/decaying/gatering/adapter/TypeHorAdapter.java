/*
 * Same binding as TypeChildAdapter, but with the item_type_hor row layout, which must also hold
 * R.id.iv.
 */
package beltevo.decaying.gatering.adapter;

import beltevo.decaying.gatering.R;

import java.util.List;

/**
 * 横向图片列表，与 TypeChildAdapter 相同，只是条目更窄
 */
public class TypeHorAdapter extends TypeChildAdapter {
    public TypeHorAdapter(List<String> data) {
        super(R.layout.item_type_hor, data);
    }
}
