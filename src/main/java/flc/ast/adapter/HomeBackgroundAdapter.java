/*
 * Binds a list of drawable resource ids directly to item_rv_bg_style image views, one per cell.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.databinding.ItemRvBgStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class HomeBackgroundAdapter extends BaseDBRVAdapter<Integer, ItemRvBgStyleBinding> {
    public HomeBackgroundAdapter() {
        super(R.layout.item_rv_bg_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvBgStyleBinding> holder, Integer integer) {
        super.convert(holder, integer);
        ItemRvBgStyleBinding dataBinding = holder.getDataBinding();
        // Each Integer item is unboxed as a resource id, so a null item throws
        // NullPointerException here.
        dataBinding.image.setImageResource(integer);
    }
}
