/*
 * Underlies the picture screens that save one result bitmap. Each subclass calls initTop from
 * initView to wire the title, back and save buttons. It also keeps mResult pointing at the bitmap
 * to save. Save writes mResult to the album as a PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Base of the sticker, adjust and join screens: the top bar; save writes mResult.
 */
public abstract class PicEditActivity extends BaseAc<ActivityPicEditBinding> {
    protected Bitmap mResult;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_edit;
    }

    /**
     * Registers this activity as the save button's listener; back is handled separately, so save
     * is the only click routed here.
     */
    protected void initTop(int title) {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.topStyle.tvTitle.setText(title);
        mDataBinding.topStyle.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            // Writes on a background thread while the dialog is showing. A null result from
            // save2Album counts as failure, and accept then dismisses the dialog and shows the
            // outcome.
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    emitter.onNext(ImageUtils.save2Album(mResult, Bitmap.CompressFormat.PNG) != null);
                }

                @Override
                public void accept(Boolean saved) {
                    dismissDialog();
                    ToastUtils.showShort(saved ? R.string.success : R.string.failure);
                }
            });
        }
    }
}
