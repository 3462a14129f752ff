/*
 * Binds FilterBean items to item_filter cells with the filter's name and preview image, and
 * highlights the selected one.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.bean.FilterBean;
import flc.ast.databinding.ItemFilterBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ImageFilterAdapter extends BaseDBRVAdapter<FilterBean, ItemFilterBinding> {
    public ImageFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterBean colorFilterBean) {
        super.convert(holder, colorFilterBean);
        ItemFilterBinding dataBinding = holder.getDataBinding();
        dataBinding.name.setText(colorFilterBean.name);
        dataBinding.image.setImageResource(colorFilterBean.image);
        // Selected cells show the name at full alpha with the selector mark. Other cells dim the
        // name to 0.5 and make the mark INVISIBLE, which keeps its space so every cell has the
        // same size.
        if (colorFilterBean.selected) {
            dataBinding.name.setAlpha(1.0F);
            dataBinding.selector.setVisibility(View.VISIBLE);
        } else {
            dataBinding.name.setAlpha(0.5F);
            dataBinding.selector.setVisibility(View.INVISIBLE);
        }
    }
}
