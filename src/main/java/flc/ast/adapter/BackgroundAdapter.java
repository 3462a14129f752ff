/*
 * Shows each BackgroundBean as one item_bg_style cell by putting its resId drawable into the image
 * view. The adapter keeps no selection state of its own.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.bean.BackgroundBean;
import flc.ast.databinding.ItemBgStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BackgroundAdapter extends BaseDBRVAdapter<BackgroundBean, ItemBgStyleBinding> {
    public BackgroundAdapter() {
        super(R.layout.item_bg_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBgStyleBinding> holder, BackgroundBean backgroundBean) {
        super.convert(holder, backgroundBean);
        ItemBgStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.image.setImageResource(backgroundBean.resId);
    }
}
