/*
 * Lists video clips as thumbnails followed by one trailing add cell, all built from
 * item_video_merge. Cells report taps through OnViewClickListener with a click type: 1 for the add
 * cell, 2 for a clip's image or change icon. mClips is the caller's list, held by reference, so
 * the caller must call the adapter's notify methods after changing it.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import csxm.hhxj.soajd.R;

import flc.ast.bean.VideoClipBean;

import java.util.List;

import stark.common.basic.view.RoundImageView;

public class VideoSplitAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<VideoClipBean> mClips;
    /**
     * A public field that the click handlers call without a null check, so it must be assigned
     * before any cell is tapped.
     */
    public OnViewClickListener listener;

    public VideoSplitAdapter(Context mContext, List<VideoClipBean> clipBeans) {
        this.mContext = mContext;
        this.mClips = clipBeans;
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the number of clips, for the add cell; a null or empty
        // list gives just the add cell.
        if (mClips == null || mClips.size() == 0) {
            return 1;
        } else {
            return mClips.size() + 1;
        }
    }

    /**
     * 1为添加
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 clips the count is 4: positions 0 to 2 are clips (type 2) and
        // position 3 is the add cell (type 1).
        if (mClips == null || mClips.size() == 0 || position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoSplitViewHolder videoSplitViewHolder = (VideoSplitViewHolder) holder;
        if (getItemViewType(position) == 1) {
            videoSplitViewHolder.changeImage.setVisibility(View.GONE);
            videoSplitViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the cell was bound.
                    listener.onViewClick(1, v, position, mClips);
                }
            });
        } else {
            // For clips, Glide loads the clip's path into the thumbnail. The add cell loads
            // nothing and hides the change icon.
            Glide.with(mContext).load(mClips.get(position).path).into(videoSplitViewHolder.image);
            videoSplitViewHolder.changeImage.setVisibility(View.VISIBLE);
            videoSplitViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, mClips);
                }
            });

            // The thumbnail and the change icon both send type 2, so the listener can tell them
            // apart only by the view passed in.
            videoSplitViewHolder.changeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, mClips);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is unused here; both kinds of cell share this layout and differ only in how
        // they are bound.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_merge, parent, false);
        return new VideoSplitViewHolder(view);
    }

    public static class VideoSplitViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView image;
        public ImageView changeImage;

        public VideoSplitViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivVideoSplitImage);
            changeImage = itemView.findViewById(R.id.ivVideoSplitChange);
        }
    }

    /**
     * clickType is 1 or 2, as set in onBindViewHolder, and clips is the adapter's own list rather
     * than a copy.
     */
    public interface OnViewClickListener {
        void onViewClick(int clickType, View view, int position, List<VideoClipBean> clips);
    }
}
