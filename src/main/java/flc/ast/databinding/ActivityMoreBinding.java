/*
 * Holds typed references to the views of a screen listing photo and video tools. It has one back
 * ImageView, two LinearLayouts named llPhoto and llVideo, one StkRelativeLayout container, and
 * sixteen TextViews: eight prefixed tvPic and eight prefixed tvVideo. The constructor passes its
 * first three arguments to ViewDataBinding and stores the twenty view arguments in final fields,
 * in declaration order. The fields are never reassigned, so the references stay fixed for the
 * binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llPhoto;
    @NonNull
    public final LinearLayout llVideo;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final TextView tvPicClips;
    @NonNull
    public final TextView tvPicFilter;
    @NonNull
    public final TextView tvPicFont;
    @NonNull
    public final TextView tvPicMerge;
    @NonNull
    public final TextView tvPicNine;
    @NonNull
    public final TextView tvPicPaint;
    @NonNull
    public final TextView tvPicParameter;
    @NonNull
    public final TextView tvPicSticker;
    @NonNull
    public final TextView tvVideoBackPlay;
    @NonNull
    public final TextView tvVideoClips;
    @NonNull
    public final TextView tvVideoFilter;
    @NonNull
    public final TextView tvVideoMerge;
    @NonNull
    public final TextView tvVideoRotate;
    @NonNull
    public final TextView tvVideoSpeed;
    @NonNull
    public final TextView tvVideoSticker;
    @NonNull
    public final TextView tvVideoSubtitle;

    /**
     * The view arguments must come in exactly this order. A subclass that fills them by position
     * would bind the wrong TextView if two of the sixteen were swapped, and because they share one
     * type the compiler cannot catch the mix-up. For example, exchanging tvPicFont and tvPicMerge
     * would still compile but attach each field to the other's view.
     */
    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, LinearLayout llPhoto, LinearLayout llVideo, StkRelativeLayout rlContainer,
        TextView tvPicClips, TextView tvPicFilter, TextView tvPicFont, TextView tvPicMerge,
        TextView tvPicNine, TextView tvPicPaint, TextView tvPicParameter, TextView tvPicSticker,
        TextView tvVideoBackPlay, TextView tvVideoClips, TextView tvVideoFilter,
        TextView tvVideoMerge, TextView tvVideoRotate, TextView tvVideoSpeed,
        TextView tvVideoSticker, TextView tvVideoSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llPhoto = llPhoto;
        this.llVideo = llVideo;
        this.rlContainer = rlContainer;
        this.tvPicClips = tvPicClips;
        this.tvPicFilter = tvPicFilter;
        this.tvPicFont = tvPicFont;
        this.tvPicMerge = tvPicMerge;
        this.tvPicNine = tvPicNine;
        this.tvPicPaint = tvPicPaint;
        this.tvPicParameter = tvPicParameter;
        this.tvPicSticker = tvPicSticker;
        this.tvVideoBackPlay = tvVideoBackPlay;
        this.tvVideoClips = tvVideoClips;
        this.tvVideoFilter = tvVideoFilter;
        this.tvVideoMerge = tvVideoMerge;
        this.tvVideoRotate = tvVideoRotate;
        this.tvVideoSpeed = tvVideoSpeed;
        this.tvVideoSticker = tvVideoSticker;
        this.tvVideoSubtitle = tvVideoSubtitle;
    }
}
