/*
 * Shows the photo at sPhotoUrl under one of nine border overlays, lets the user switch borders,
 * and saves the combined view to the album as a PNG. The caller sets the static sBorderPos and
 * sPhotoUrl first. getBorderData marks and draws the border at sBorderPos, and each item tap moves
 * both the selection flag and sBorderPos. Save captures rlImage, which holds the photo and the
 * border image, so the stored picture is what the screen shows.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.BorderAdapter;
import flc.ast.bean.BorderBean;
import flc.ast.databinding.ActivityPicBorderBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicBorderActivity extends BaseAc<ActivityPicBorderBinding> {

    /**
     * Index of the selected border, in 0..8. It is written back on each tap, and because it is
     * static the next launch starts from the last choice unless the caller resets it.
     */
    public static Integer sBorderPos;
    public static String sPhotoUrl;
    private List<BorderBean> mBorderBeans;
    private BorderAdapter mBorderAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_border;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.topStyle.tvTitle.setText(R.string.border_title);
        mBorderBeans = new ArrayList<>();
        mBorderAdapter = new BorderAdapter();
        mDataBinding.rvBorder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBorder.setAdapter(mBorderAdapter);
        mDataBinding.topStyle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mBorderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPhotoUrl).into(mDataBinding.ivImage);
        getBorderData();
    }

    private void getBorderData() {
        mBorderBeans.add(new BorderBean(R.drawable.aaxk1, R.drawable.border1, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk2, R.drawable.border2, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk3, R.drawable.border3, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk4, R.drawable.border4, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk5, R.drawable.border5, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk6, R.drawable.border6, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk7, R.drawable.border7, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk8, R.drawable.border8, false));
        mBorderBeans.add(new BorderBean(R.drawable.aaxk9, R.drawable.border9, false));
        // The flag is set before setList, so the first bind already highlights the chosen item.
        mBorderBeans.get(sBorderPos).selected = true;
        mBorderAdapter.setList(mBorderBeans);
        mDataBinding.ivBorder.setImageResource(mBorderAdapter.getItem(sBorderPos).borderRes);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the old flag before setting the new one keeps exactly one item selected.
        // Tapping the already selected item clears and then sets the same flag, so it stays
        // selected. notifyDataSetChanged rebinds every row because two of them may change.
        mBorderAdapter.getItem(sBorderPos).selected = false;
        mBorderAdapter.getItem(position).selected = true;
        sBorderPos = position;
        mBorderAdapter.notifyDataSetChanged();
        mDataBinding.ivBorder.setImageResource(mBorderAdapter.getItem(position).borderRes);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The bitmap taken from rlImage holds the photo and border as drawn. The
                    // accept step writes it to the album and dismisses the dialog whether or not
                    // the write succeeds.
                    emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.rlImage));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                        ToastUtils.showShort(R.string.success);
                        dismissDialog();
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(R.string.failure);
                    }
                }
            });
        }
    }
}
