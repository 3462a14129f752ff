/*
 * Shows picked media from the device album in a grid built from two providers: an empty provider
 * and PhoneAlbumItemProvider, which fills item_phone_album cells. Each cell loads its thumbnail
 * with Glide and shows its checked state on two views. The duration label appears only for videos.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import csxm.hhxj.soajd.R;

import flc.ast.activity.VideoDurationUtil;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.view.RoundImageView;

public class PhoneAlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PhoneAlbumAdapter() {
        addItemProvider(new StkEmptyProvider<>(256));
        addItemProvider(new PhoneAlbumItemProvider());
    }

    /**
     * Handles rows of view type 1.
     */
    public class PhoneAlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_album;
        }

        /**
         * Items arrive as Object and are cast to SelectMediaEntity, so any other item type here
         * fails with ClassCastException.
         */
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity item = (SelectMediaEntity) o;
            RoundImageView ivAlbumPic = baseViewHolder.getView(R.id.ivAlbumPic);
            Glide.with(ivAlbumPic).load(item.getPath()).into(ivAlbumPic);
            // ivPicSelector follows the checked flag through its selected state, while ivSelector
            // is shown or removed from the layout.
            baseViewHolder.getView(R.id.ivPicSelector).setSelected(item.isChecked());
            if (item.isChecked()) {
                baseViewHolder.getView(R.id.ivSelector).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.ivSelector).setVisibility(View.GONE);
            }
            TextView textView = baseViewHolder.getView(R.id.tvDuration);
            // The duration text is set for every item, but it is shown with its tvBg backdrop only
            // when the path has a video MIME type. Images hide both views.
            textView.setText(VideoDurationUtil.millis2String(item.getDuration(), "mm:ss"));
            if (MimeUtils.isVideoMimeType(item.getPath())) {
                baseViewHolder.getView(R.id.tvBg).setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tvBg).setVisibility(View.GONE);
            }
        }
    }
}
