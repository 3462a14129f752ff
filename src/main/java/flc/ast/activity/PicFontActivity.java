/*
 * Shows the image at sPicPath, lets the user type a caption, places it on the tvText overlay,
 * picks its colour from a horizontal list, and saves the composed rlImage area as a PNG into the
 * album. The path must be stored in the static field before the screen starts, because both the
 * background decode in initView and the Glide load in initData read it. Confirming copies the
 * typed text onto the overlay and shows it. Saving turns the help box off, waits, captures
 * rlImage, and then turns the help box back on.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ActivityPicFontBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import stark.common.basic.utils.RxUtil;

public class PicFontActivity extends BaseAc<ActivityPicFontBinding> {

    /**
     * Static, so whoever opens this screen assigns it first; it is read twice, by the background
     * decode and by the Glide load.
     */
    public static String sPicPath;
    private List<ColorBean> mColorBeanList;
    private ColorAdapter mColorAdapter;
    /**
     * Holds the trimmed input, is refreshed on every edit and is read only on confirm. It stays
     * null until the first edit.
     */
    private String mContent;
    /**
     * Index of the selected colour. It starts at 0 to match the first entry, which
     * getTextColorData flags as selected.
     */
    private int mCurrent = 0;
    private Bitmap tmpBitmap;


    /**
     * Clearing first means a second call rebuilds the list instead of appending ten more entries.
     * Only the first colour is flagged selected, in step with mCurrent = 0.
     */
    private void getTextColorData() {
        mColorBeanList.clear();
        mColorBeanList.add(new ColorBean("#FFFFFF", true));
        mColorBeanList.add(new ColorBean("#333333", false));
        mColorBeanList.add(new ColorBean("#FF8787", false));
        mColorBeanList.add(new ColorBean("#F7CD62", false));
        mColorBeanList.add(new ColorBean("#FFEC4B", false));
        mColorBeanList.add(new ColorBean("#67DB9B", false));
        mColorBeanList.add(new ColorBean("#4DBAE0", false));
        mColorBeanList.add(new ColorBean("#543AD1", false));
        mColorBeanList.add(new ColorBean("#A261B9", false));
        mColorBeanList.add(new ColorBean("#A96C6F", false));
        mColorAdapter.setList(mColorBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_font;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mColorBeanList = new ArrayList<>();
        mColorAdapter = new ColorAdapter();
        mDataBinding.topStyle.tvTitle.setText(R.string.font_titile);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        // Both this decode and the Glide load in initData target ivImage, so the one that finishes
        // last decides what is shown.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.getBitmap(sPicPath));
            }

            @Override
            public void accept(Bitmap bitmap) {
                // A null result leaves tmpBitmap unset and keeps whatever initData loaded into ivImage.
                if (bitmap != null) {
                    tmpBitmap = bitmap;
                    mDataBinding.ivImage.setImageBitmap(tmpBitmap);
                }
            }
        });
        // The overlay stays hidden until the first confirm tap makes it visible.
        mDataBinding.tvText.setVisibility(View.GONE);
        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes input of only spaces count as empty when confirm calls
                // TextUtils.isEmpty.
                mContent = editable.toString().trim();
            }
        });
        // The activity itself listens for colour taps, the save icon and the confirm icon.
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.topStyle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.ivFontConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getTextColorData();
        Glide.with(this).load(sPicPath).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivFontConfirm) {
            // A null or empty mContent, meaning nothing typed or only spaces, writes four spaces
            // instead of the text.
            if (TextUtils.isEmpty(mContent)) {
                mDataBinding.tvText.setText("    ");
            } else {
                mDataBinding.tvText.setText(mContent);
            }
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden with the window token of the tapped view.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mDataBinding.tvText.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivSave) {
            showDialog(getString(R.string.saving));
            // The help box and the keyboard are put away before the delayed work below reads rlImage.
            mDataBinding.tvText.setShowHelpBox(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // This runs 50 ms after the tap, and the TimerTask adds 500 ms. So view2Bitmap reads rlImage about
            // 550 ms after the help box and keyboard are put away.
            mDataBinding.tvText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RxUtil.create(new RxUtil.Callback<Bitmap>() {
                        @Override
                        public void doBackground(ObservableEmitter<Bitmap> emitter) {
                            Timer timer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.rlImage));
                                    // The one task is done, so the Timer's thread ends here.
                                    timer.cancel();
                                }
                            };
                            timer.schedule(task, 500);
                        }

                        @Override
                        public void accept(Bitmap bitmap) {
                            // The help box is restored before the result is checked, so it comes
                            // back whether the save worked or not.
                            mDataBinding.tvText.setShowHelpBox(true);
                            // Success needs both a non-null capture and a non-null return from
                            // save2Album. The dialog is dismissed in both branches.
                            if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                                dismissDialog();
                                ToastUtils.showShort(R.string.pic_save_success);
                            } else {
                                dismissDialog();
                                ToastUtils.showShort(R.string.pic_save_failure);
                            }
                        }
                    });
                }
            }, 50);
        }
    }

    // 文字颜色
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped entry's hex string is parsed for the text colour. The old entry is then
        // unflagged, the new one flagged, and the whole list redrawn. Example: with mCurrent 0,
        // tapping position 3 unflags "#FFFFFF", flags "#F7CD62" and sets mCurrent to 3. Tapping
        // the entry that is already selected unflags it and then flags it again, so it stays
        // selected.
        mDataBinding.tvText.setTextColor(Color.parseColor(mColorAdapter.getItem(position).color));
        mColorAdapter.getItem(mCurrent).selected = false;
        mColorAdapter.getItem(position).selected = true;
        mCurrent = position;
        mColorAdapter.notifyDataSetChanged();
    }
}
