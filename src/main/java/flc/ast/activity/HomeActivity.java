/*
 * Hands off to the tool screens. Each tool button opens MoreActivity, with the photo or video
 * choice passed through its static fields. Tapping a background or border thumbnail first asks for
 * media access. Only once access is granted does it set ChooseAlbumActivity's static fields and
 * open the chooser. The two thumbnail rows share one adapter type and one click callback, and they
 * are told apart by adapter identity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeBackgroundAdapter;
import flc.ast.databinding.ActivityHomeBinding;

import java.util.Arrays;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The launcher: the photo and video tool lists, and the backgrounds and borders a picture can be
 * put on.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private HomeBackgroundAdapter mBackgroundAdapter;
    private HomeBackgroundAdapter mBorderAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.tvPhotoTools.setOnClickListener(this);
        mDataBinding.tvVideoTools.setOnClickListener(this);
        mBackgroundAdapter = new HomeBackgroundAdapter();
        mDataBinding.rvBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBackground.setAdapter(mBackgroundAdapter);
        mBackgroundAdapter.setOnItemClickListener(this);
        mBorderAdapter = new HomeBackgroundAdapter();
        mDataBinding.rvBorder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBorder.setAdapter(mBorderAdapter);
        mBorderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The items are drawable resource IDs, and a tapped item's list position is what gets
        // passed on to the chooser.
        mBackgroundAdapter.setList(Arrays.asList(R.drawable.aabj1, R.drawable.aabj2, R.drawable.aabj3, R.drawable.aabj4,
            R.drawable.aabj5, R.drawable.aabj6, R.drawable.aabj7));
        mBorderAdapter.setList(Arrays.asList(R.drawable.aaxk1, R.drawable.aaxk2, R.drawable.aaxk3, R.drawable.aaxk4,
            R.drawable.aaxk5, R.drawable.aaxk6, R.drawable.aaxk7, R.drawable.aaxk8, R.drawable.aaxk9));
    }

    /**
     * Only the two tool buttons are registered, so sHasPhotoType is true for the photo button and
     * false for the video button.
     */
    @Override
    public void onClickCallback(View v) {
        MoreActivity.sHasMore = false;
        MoreActivity.sHasPhotoType = v.getId() == R.id.tvPhotoTools;
        startActivity(MoreActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tap is taken as a border tap only when it comes from mBorderAdapter; every other tap
        // counts as a background tap.
        boolean border = adapter == mBorderAdapter;
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.photo_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    ChooseAlbumActivity.hasPermission = true;
                    ChooseAlbumActivity.sEnterType = border ? 18 : 17;
                    ChooseAlbumActivity.sHasPhotoType = true;
                    ChooseAlbumActivity.sHasAgain = false;
                    ChooseAlbumActivity.sBorderPos = border ? position : 0;
                    ChooseAlbumActivity.sBackgroundPos = border ? 0 : position;
                    startActivity(ChooseAlbumActivity.class);
                }
            })
            .request();
    }
}
