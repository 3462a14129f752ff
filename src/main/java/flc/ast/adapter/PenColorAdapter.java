/*
 * Draws each PenColorBean as a swatch in item_pen_color_style by tinting the swatch's background
 * shape, and puts a selector mark on the chosen color.
 */
package flc.ast.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.databinding.ItemPenColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<PenColorBean, ItemPenColorStyleBinding> {
    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, PenColorBean penColorBean) {
        super.convert(holder, penColorBean);
        ItemPenColorStyleBinding dataBinding = holder.getDataBinding();
        // mutate gives this view its own drawable state, so setting one swatch's color does not
        // spread to other views that share the same background. The cast requires the layout
        // background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) dataBinding.colorView.getBackground().mutate();
        drawable.setColor(penColorBean.color);
        if (penColorBean.selected) {
            dataBinding.selector.setVisibility(View.VISIBLE);
        } else {
            dataBinding.selector.setVisibility(View.INVISIBLE);
        }
    }
}
