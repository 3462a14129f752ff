/*
 * Binds SpeedBean items to item_video_speed cells, showing the speed label and swapping the frame
 * image and text style for the selected speed.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ItemVideoSpeedBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoSpeedAdapter extends BaseDBRVAdapter<SpeedBean, ItemVideoSpeedBinding> {
    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoSpeedBinding> holder, SpeedBean speedBean) {
        super.convert(holder, speedBean);
        ItemVideoSpeedBinding dataBinding = holder.getDataBinding();
        dataBinding.text.setText(speedBean.text);
        // Selected cells use the aaxzk frame and the first text color at full alpha. The rest use
        // aawxzk and the other color at 0.4 alpha, so only one cell stands out when the caller
        // keeps a single bean selected.
        if (speedBean.selected) {
            dataBinding.image.setImageResource(R.drawable.aaxzk);
            dataBinding.text.setTextColor(Color.parseColor("#000000"));
            dataBinding.text.setAlpha(1f);
        } else {
            dataBinding.image.setImageResource(R.drawable.aawxzk);
            dataBinding.text.setTextColor(Color.parseColor("#999999"));
            dataBinding.text.setAlpha(0.4F);
        }
    }
}
