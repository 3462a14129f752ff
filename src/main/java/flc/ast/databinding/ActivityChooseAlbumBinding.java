/*
 * Holds typed, non-null references to the album chooser layout's views. These are the close and
 * confirm images, the title, the album list and its container, and two images for the no-data and
 * no-permission states. Screen code reaches these views through the fields without looking them up
 * by id. A subclass fills the fields once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityChooseAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNotData;
    @NonNull
    public final ImageView ivNotPermission;
    @NonNull
    public final ImageView ivPhoneClose;
    @NonNull
    public final ImageView ivPhoneConfirm;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvPhoneAlbum;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed local fields. The
     * view arguments are stored unchanged, so a subclass must pass them in exactly this parameter
     * order.
     */
    public ActivityChooseAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivNotData, ImageView ivNotPermission, ImageView ivPhoneClose, ImageView ivPhoneConfirm,
        StkRelativeLayout rlContainer, StkRecycleView rvPhoneAlbum, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotData = ivNotData;
        this.ivNotPermission = ivNotPermission;
        this.ivPhoneClose = ivPhoneClose;
        this.ivPhoneConfirm = ivPhoneConfirm;
        this.rlContainer = rlContainer;
        this.rvPhoneAlbum = rvPhoneAlbum;
        this.tvTitle = tvTitle;
    }
}
