/*
 * Shows the image at sPaintUrl under a drawing view and lets the user draw on it with one
 * PenBrush, then saves the composed rlImage area as a PNG into the album. The seek bar sets the
 * brush size, the colour list sets its colour, and ivEraser toggles erasing. All three change the
 * same brush object that initView hands to drawingView. mPenPos and mEraserOff hold the selected
 * colour and the eraser state between taps. Picking a colour always switches back to drawing.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PenColorAdapter;
import flc.ast.adapter.PenColorBean;
import flc.ast.databinding.ActivityPicPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicPaintActivity extends BaseAc<ActivityPicPaintBinding> {

    /**
     * Static path assigned before launch, read only by the Glide load in initData.
     */
    public static String sPaintUrl;
    /**
     * The starting size of 30 is applied to the brush in initView. Seek bar moves replace it with
     * the bar's progress.
     */
    private int mPenSize = 30;
    private PenBrush mPenBrush;
    private PenColorAdapter mPenColorAdapter;
    private List<PenColorBean> mColorBeans;
    /**
     * Starts at 1 to match the second entry, "#333333", which getPenColorData flags as selected.
     */
    private int mPenPos = 1;
    /**
     * true means the eraser is off. A tap on ivEraser turns erasing on and sets this to false.
     */
    private boolean mEraserOff;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_paint;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.topStyle.tvTitle.setText(R.string.paint_font);
        mEraserOff = true;
        mColorBeans = new ArrayList<>();
        mPenColorAdapter = new PenColorAdapter();
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mPenColorAdapter);
        // The brush is set on drawingView once. Later size, colour and eraser changes are made on
        // this same object rather than by setting a new brush.
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mPenBrush.setSize(mPenSize);
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the brush size, with no scaling, so a progress of 0
                // gives a size of 0.
                mPenBrush.setSize(progress);
                mPenSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mPenColorAdapter.setOnItemClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.topStyle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPaintUrl).into(mDataBinding.ivImage);
        // This runs after initView has created mPenBrush, which getPenColorData needs because it
        // sets the brush colour.
        getPenColorData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivEraser) {
            // Toggles erasing. The selected state of ivEraser mirrors whether the eraser is on.
            if (mEraserOff) {
                mEraserOff = false;
                mPenBrush.setIsEraser(true);
                mDataBinding.ivEraser.setSelected(true);
            } else {
                mEraserOff = true;
                mPenBrush.setIsEraser(false);
                mDataBinding.ivEraser.setSelected(false);
            }
        } else if (id == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // Unlike the text screen, rlImage is read at once, with no delay.
                    emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.rlImage));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // Success needs both a non-null capture and a non-null return from save2Album.
                    // The dialog is dismissed on both paths, after the toast on success and before
                    // it on failure.
                    if (bitmap != null && ImageUtils.save2Album(bitmap,Bitmap.CompressFormat.PNG) != null) {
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

    /**
     * Builds seven colours as parsed ints, flags the one at index 1 as selected, and gives the
     * brush the colour at mPenPos. Clearing first keeps a repeated call from duplicating entries.
     */
    private void getPenColorData() {
        mColorBeans.clear();
        mColorBeans.add(new PenColorBean(Color.parseColor("#FFFFFF"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#333333"), true));
        mColorBeans.add(new PenColorBean(Color.parseColor("#FF6565"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#FFE25E"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#71E099"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#4E51E9"), false));
        mColorBeans.add(new PenColorBean(Color.parseColor("#E854CB"), false));
        mPenColorAdapter.setList(mColorBeans);
        mPenBrush.setColor(mPenColorAdapter.getItem(mPenPos).color);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Picking any colour also switches the eraser off, restoring mEraserOff to true and
        // clearing the selected state of ivEraser.
        mEraserOff = true;
        mPenBrush.setIsEraser(false);
        mDataBinding.ivEraser.setSelected(false);
        // Example: with mPenPos 1, tapping position 4 unflags index 1, flags index 4, stores 4 and
        // gives the brush "#71E099". Tapping the current entry unflags it and then flags it again,
        // so it stays selected.
        mPenColorAdapter.getItem(mPenPos).selected = false;
        mPenColorAdapter.getItem(position).selected = true;
        mPenPos = position;
        mPenColorAdapter.notifyDataSetChanged();
        mPenBrush.setColor(mPenColorAdapter.getItem(position).color);
    }
}
