/*
 * Puts the photo at sPhotoUrl, as a sticker, over a chosen background and saves the result to the
 * album. The caller sets the static sBgPos and sPhotoUrl before the screen starts. initData fills
 * seven preset backgrounds and shows the one at sBgPos, then adds the photo to the sticker view
 * after a short delay on a worker thread. Tapping a preset, or picking a photo through
 * ChooseAlbumActivity, replaces only the background in ivImage. Save captures the whole rlImage
 * container.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.BackgroundAdapter;
import flc.ast.bean.BackgroundBean;
import flc.ast.databinding.ActivityPicBackgroundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PicBackgroundActivity extends BaseAc<ActivityPicBackgroundBinding> {

    /**
     * Index of the background shown first among the seven presets, in 0..6. It must be set before
     * launch, since getBgData passes it straight to getItem. Item taps do not update it.
     */
    public static Integer sBgPos;
    /**
     * Path decoded by ImageUtils.getBitmap in loadPhoto; the result becomes the bitmap on the
     * sticker view.
     */
    public static String sPhotoUrl;
    private List<BackgroundBean> mBackgroundList;
    private BackgroundAdapter mBackgroundAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_background;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.topStyle.tvTitle.setText(R.string.bg_title);
        mBackgroundList = new ArrayList<>();
        mBackgroundAdapter = new BackgroundAdapter();
        mDataBinding.rvBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBackground.setAdapter(mBackgroundAdapter);
        // This activity handles list taps, the custom-photo button and save.
        mBackgroundAdapter.setOnItemClickListener(this);
        mDataBinding.ivDefined.setOnClickListener(this);
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.topStyle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        getBgData();
        // The photo is decoded off the main thread, so the sticker can appear after the
        // background. loadPhoto passes the bitmap back to the UI thread before touching the view.
        new Thread(() -> loadPhoto()).start();
    }

    // Waits briefly, then adds the photo to the sticker view on the UI thread
    private void loadPhoto() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDataBinding.stickerView.addBitmap(ImageUtils.getBitmap(sPhotoUrl));
            }
        });
    }

    private void getBgData() {
        // Each bean pairs a thumbnail drawable for the list with the full bgRes drawn into
        // ivImage. The order of these lines fixes the index that sBgPos refers to.
        mBackgroundList.add(new BackgroundBean(R.drawable.aabj1, R.drawable.bg1));
        mBackgroundList.add(new BackgroundBean(R.drawable.aabj2, R.drawable.bg2));
        mBackgroundList.add(new BackgroundBean(R.drawable.aabj3, R.drawable.bg3));
        mBackgroundList.add(new BackgroundBean(R.drawable.aabj4, R.drawable.bg4));
        mBackgroundList.add(new BackgroundBean(R.drawable.aabj5, R.drawable.bg5));
        mBackgroundList.add(new BackgroundBean(R.drawable.aabj6, R.drawable.bg6));
        mBackgroundList.add(new BackgroundBean(R.drawable.aabj7, R.drawable.bg7));
        mBackgroundAdapter.setList(mBackgroundList);
        // Runs after setList, so getItem(sBgPos) reads from the filled adapter; for example,
        // sBgPos 2 shows bg3.
        mDataBinding.ivImage.setImageResource(mBackgroundAdapter.getItem(sBgPos).bgRes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as a picked photo, whatever the request code. Glide loads the
        // PhotoPath extra into ivImage in place of the preset background and leaves the sticker as
        // it is.
        if (resultCode == RESULT_OK) {
            String photoPath = data.getStringExtra("PhotoPath");
            Glide.with(this)
                .load(photoPath)
                .into(mDataBinding.ivImage);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Swaps only the background drawable. No selection flag is kept for these items, so the
        // adapter is not refreshed.
        mDataBinding.ivImage.setImageResource(mBackgroundAdapter.getItem(position).bgRes);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDefined:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.select_pic_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // These static fields configure ChooseAlbumActivity before it starts.
                            // Its result comes back through onActivityResult under request code
                            // 220.
                            ChooseAlbumActivity.sEnterType = 17;
                            ChooseAlbumActivity.sHasPhotoType = true;
                            ChooseAlbumActivity.hasPermission = true;
                            ChooseAlbumActivity.sHasAgain = true;
                            startActivityForResult(new Intent(mContext, ChooseAlbumActivity.class),220);
                        }
                    }).request();
                break;
            case R.id.ivSave:
                showDialog(getString(R.string.saving));
                // The help tool is hidden before the capture, so the editing handles are not part
                // of the saved image.
                mDataBinding.stickerView.setShowHelpToolFlag(false);
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        // rlImage is captured as laid out on screen, so the saved PNG has the
                        // view's pixel size, not the source photo's.
                        emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.rlImage));
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        // The capture is done, so the help tool shows again for further editing.
                        mDataBinding.stickerView.setShowHelpToolFlag(true);
                        // A null capture or a failed album write ends with a failure toast. The
                        // dialog is dismissed on both paths.
                        if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                            ToastUtils.showShort(R.string.success);
                            dismissDialog();
                        } else {
                            dismissDialog();
                            ToastUtils.showShort(R.string.failure);
                        }
                    }
                });
                break;
        }
    }
}
