/*
 * Binds BorderBean items to item_border_style cells, showing each bean's icon and a selector mark
 * on the chosen border.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.bean.BorderBean;
import flc.ast.databinding.ItemBorderStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BorderAdapter extends BaseDBRVAdapter<BorderBean, ItemBorderStyleBinding> {
    public BorderAdapter() {
        super(R.layout.item_border_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBorderStyleBinding> holder, BorderBean borderBean) {
        super.convert(holder, borderBean);
        ItemBorderStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.borderIcon.setImageResource(borderBean.icon);
        // The adapter only mirrors the selected flag, so the caller must clear the flag on other
        // beans and refresh. GONE removes the mark from the layout of unselected cells.
        if (borderBean.selected) {
            dataBinding.selector.setVisibility(View.VISIBLE);
        } else {
            dataBinding.selector.setVisibility(View.GONE);
        }
    }
}
