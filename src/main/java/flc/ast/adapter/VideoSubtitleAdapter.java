/*
 * Binds each PenColorStyleBean to an item_pen_color_style row. The bean's color string tints the
 * row's swatch background, and its selected flag shows or hides the selector view.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.bean.PenColorStyleBean;
import flc.ast.databinding.ItemPenColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 字幕样式适配器
 */
public class VideoSubtitleAdapter extends BaseDBRVAdapter<PenColorStyleBean, ItemPenColorStyleBinding> {
    public VideoSubtitleAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, PenColorStyleBean o) {
        super.convert(holder, o);
        ItemPenColorStyleBinding dataBinding = holder.getDataBinding();
        // mutate() gives this row its own copy of the drawable's state, so the color set below
        // does not also change other swatches that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) dataBinding.colorView.getBackground().mutate();
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse, so every bean's color must be in
        // such a form.
        drawable.setColor(Color.parseColor(o.color));

        // Hiding the selector with GONE rather than leaving it as is matters because rows are
        // recycled: a row reused for an unselected bean would otherwise keep the earlier selector.
        if (o.selected) {
            dataBinding.selector.setVisibility(View.VISIBLE);
        } else {
            dataBinding.selector.setVisibility(View.GONE);
        }
    }
}
