/*
 * Binds each StickerBean in the list to an item_sticker row. The base adapter's own binding runs
 * first. Glide then loads the bean's image field into the row's sticker image view, using that
 * view's context for the request.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhxj.soajd.R;

import flc.ast.bean.StickerBean;
import flc.ast.databinding.ItemStickerBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * 贴纸适配器
 */
public class VideoStickerAdapter extends BaseDBRVAdapter<StickerBean, ItemStickerBinding> {
    public VideoStickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerBinding> holder, StickerBean o) {
        super.convert(holder, o);
        ItemStickerBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.ivSticker.getContext()).load(o.image).into(dataBinding.ivSticker);
    }
}
