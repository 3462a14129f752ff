/*
 * Menu screen listing picture and video editing entries. Tapping an entry requests media access.
 * Once access is granted, it writes the editor type and mode into ChooseAlbumActivity's static
 * fields and starts that picker. The caller sets sHasMore and sHasPhotoType before launch, and
 * they are read once in initView to hide one group.
 */
package flc.ast.activity;

import android.view.View;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMoreBinding;

import stark.common.basic.utils.StkPermissionHelper;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * When false, photo mode hides llVideo and video mode hides llPhoto, so only one group of entries stays
     * visible.
     */
    public static boolean sHasMore;
    /**
     * Consulted only when sHasMore is false: true hides the video group, false hides the photo
     * group.
     */
    public static boolean sHasPhotoType;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);

        // Visibility is decided once here, so changing the static fields later does not affect an
        // open screen.
        if (!sHasMore) {
            if (sHasPhotoType) {
                mDataBinding.llVideo.setVisibility(View.GONE);
            } else {
                mDataBinding.llPhoto.setVisibility(View.GONE);
            }
        }

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every entry routes to onClickCallback, which maps the view id to an editor type.
        mDataBinding.tvPicClips.setOnClickListener(this);
        mDataBinding.tvPicFont.setOnClickListener(this);
        mDataBinding.tvPicSticker.setOnClickListener(this);
        mDataBinding.tvPicPaint.setOnClickListener(this);
        mDataBinding.tvPicFilter.setOnClickListener(this);
        mDataBinding.tvPicParameter.setOnClickListener(this);
        mDataBinding.tvPicMerge.setOnClickListener(this);
        mDataBinding.tvPicNine.setOnClickListener(this);

        mDataBinding.tvVideoClips.setOnClickListener(this);
        mDataBinding.tvVideoSubtitle.setOnClickListener(this);
        mDataBinding.tvVideoSpeed.setOnClickListener(this);
        mDataBinding.tvVideoBackPlay.setOnClickListener(this);
        mDataBinding.tvVideoFilter.setOnClickListener(this);
        mDataBinding.tvVideoSticker.setOnClickListener(this);
        mDataBinding.tvVideoMerge.setOnClickListener(this);
        mDataBinding.tvVideoRotate.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // The number is the editor type ChooseAlbumActivity forwards the choice to
        switch (v.getId()) {
            case R.id.tvPicClips:
                enterChoosePhoto(1);
                break;
            case R.id.tvPicFilter:
                enterChoosePhoto(5);
                break;
            case R.id.tvPicFont:
                enterChoosePhoto(2);
                break;
            // Type 7 puts ChooseAlbumActivity into multi-select mode, which needs two or more
            // pictures.
            case R.id.tvPicMerge:
                enterChoosePhoto(7);
                break;
            case R.id.tvPicNine:
                enterChoosePhoto(8);
                break;
            case R.id.tvPicPaint:
                enterChoosePhoto(4);
                break;
            case R.id.tvPicParameter:
                enterChoosePhoto(6);
                break;
            case R.id.tvPicSticker:
                enterChoosePhoto(3);
                break;
            case R.id.tvVideoBackPlay:
                enterChooseVideo(12);
                break;
            case R.id.tvVideoClips:
                enterChooseVideo(9);
                break;
            case R.id.tvVideoFilter:
                enterChooseVideo(13);
                break;
            // Type 15 opens the merge editor through a result request rather than a plain start.
            case R.id.tvVideoMerge:
                enterChooseVideo(15);
                break;
            case R.id.tvVideoRotate:
                enterChooseVideo(16);
                break;
            case R.id.tvVideoSpeed:
                enterChooseVideo(11);
                break;
            case R.id.tvVideoSticker:
                enterChooseVideo(14);
                break;
            case R.id.tvVideoSubtitle:
                enterChooseVideo(10);
                break;
        }
    }

    /**
     * Nothing to load: all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Requests media access with the photo explanation text. Only the granted callback acts, and
     * it sets every picker field before starting the picker, so values from an earlier launch do
     * not carry over. sHasAgain is set to false, so types 15 and 17 open their editor instead of
     * returning a result.
     */
    private void enterChoosePhoto(int chooseType) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.photo_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // Reached only after the grant, so the picker shows the list or the empty
                    // view, not the no-permission view.
                    ChooseAlbumActivity.hasPermission = true;
                    ChooseAlbumActivity.sEnterType = chooseType;
                    ChooseAlbumActivity.sHasPhotoType = true;
                    ChooseAlbumActivity.sHasAgain = false;
                    ChooseAlbumActivity.sBorderPos = 0;
                    ChooseAlbumActivity.sBackgroundPos = 0;
                    startActivity(ChooseAlbumActivity.class);
                }
            })
            .request();
    }

    /**
     * Mirrors enterChoosePhoto with video text and sHasPhotoType set to false. Both must reset the
     * same fields, because the picker's static state is shared across launches.
     */
    private void enterChooseVideo(int chooseType) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.select_video_req_tips)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                ChooseAlbumActivity.hasPermission = true;
                ChooseAlbumActivity.sEnterType = chooseType;
                ChooseAlbumActivity.sHasPhotoType = false;
                ChooseAlbumActivity.sHasAgain = false;
                ChooseAlbumActivity.sBorderPos = 0;
                ChooseAlbumActivity.sBackgroundPos = 0;
                startActivity(ChooseAlbumActivity.class);
            }
        }).request();
    }
}
