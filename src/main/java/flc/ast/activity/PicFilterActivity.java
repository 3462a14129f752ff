/*
 * Applies one of twelve preset filters to the image at sEnhancePath and saves the result to the
 * album. initView decodes the full image into mCurrentBitmap and shows a Glide copy sized to half
 * the screen. initData builds the filter list with the first entry selected. Each tap filters a
 * fresh copy of mCurrentBitmap into mFilterBitmap, so filters never stack, and the first entry
 * restores the unfiltered image. Save writes mFilterBitmap when one exists, otherwise
 * mCurrentBitmap.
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
import com.stark.imgedit.fliter.PhotoProcessing;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {
    public static String sEnhancePath;
    private List<FilterBean> mFilterBeanList;
    private ImageFilterAdapter mFilterAdapter;
    /**
     * Adapter index of the selected filter, kept so its flag can be cleared on the next tap.
     */
    private int mTmpPosition;
    /**
     * Unfiltered source decoded from sEnhancePath; every filter run starts from it.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Last filter result, or null while the original is chosen. Save uses it when it is not null.
     */
    private Bitmap mFilterBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    private void addFilterData() {
        // Clearing first keeps repeated calls from duplicating entries. The filters string array
        // must hold at least twelve names, read at indices 0 to 11.
        mFilterBeanList.clear();
        String[] filters = getResources().getStringArray(R.array.filters);
        // Only the first entry starts selected, which matches mTmpPosition being 0.
        mFilterBeanList.add(new FilterBean(filters[0], R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(filters[1], R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(filters[2], R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(filters[3], R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(filters[4], R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(filters[5], R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(filters[6], R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(filters[7], R.drawable.filters8, false));
        mFilterBeanList.add(new FilterBean(filters[8], R.drawable.filters9, false));
        mFilterBeanList.add(new FilterBean(filters[9], R.drawable.filters10, false));
        mFilterBeanList.add(new FilterBean(filters[10], R.drawable.filters11, false));
        mFilterBeanList.add(new FilterBean(filters[11], R.drawable.filters12, false));
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
        mTmpPosition = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int screenW = DensityUtil.getWith(mContext) / 2;
                int screenH = DensityUtil.getHeight(mContext) / 2;
                try {
                    // Glide takes the already decoded bitmap and returns a copy for the given
                    // target size. Only the preview in ivBack uses that copy; mCurrentBitmap keeps
                    // its full size.
                    emitter.onNext(Glide.with(mContext)
                        .asBitmap()
                        .load(mCurrentBitmap)
                        .submit(screenW, screenH)
                        .get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivBack.setImageBitmap(bitmap);
                }
            }

        });
        mDataBinding.topStyle.tvTitle.setText(R.string.pic_filter_font);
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
        addFilterData();
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            File saved;
            if (mFilterBitmap == null) {
                // With no filter applied, the full-size original is saved; otherwise the full-size
                // filter result is. The write runs right here, without a progress dialog.
                saved = ImageUtils.save2Album(mCurrentBitmap, Bitmap.CompressFormat.PNG);
            }else{
                saved = ImageUtils.save2Album(mFilterBitmap, Bitmap.CompressFormat.PNG);
            }
            ToastUtils.showShort(saved != null ? R.string.pic_save_success : R.string.pic_save_failure);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mFilterAdapter.getItem(mTmpPosition).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mTmpPosition = position;
        mFilterAdapter.notifyDataSetChanged();
        // Position 0 is the no-filter entry. The original is decoded again and shown at full size,
        // and mFilterBitmap is cleared so that save falls back to mCurrentBitmap.
        if (position == 0) {
            mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
            mFilterBitmap = null;
            mDataBinding.ivBack.setImageBitmap(mCurrentBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The filter runs on a mutable ARGB_8888 copy, so mCurrentBitmap stays
                    // unfiltered. The list position is passed as the filter number; for example,
                    // tapping the third entry calls filterPhoto with 2.
                    Bitmap bitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.filterPhoto(bitmap, position);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // The dialog is closed before the null check, so it goes away even when the
                    // emitted bitmap is null.
                    dismissDialog();
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.ivBack.setImageBitmap(mFilterBitmap);
                    }
                }
            });
        }
    }
}
