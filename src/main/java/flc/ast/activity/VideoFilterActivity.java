/*
 * Lists one thumbnail chip per filter in rvOption, the first one selected. mPos tracks the tap,
 * and on save that index picks the ffmpeg filter string. The three arrays, FILTERS, IMAGES and the
 * names resource, are read by the same index, so they must stay aligned in order.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.bean.FilterBean;

/**
 * Saves the video through the chosen ffmpeg filter; the first six picture filter names and
 * thumbnails stand for them.
 */
public class VideoFilterActivity extends BaseVideoEditAc {
    public static String sVideoPath;
    /**
     * Index 0 is ffmpeg's "null" filter, which passes frames through unchanged, so the default
     * choice saves the video as it is.
     */
    private static final String[] FILTERS = {"null", "hue=s=0",
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", "negate",
            "eq=brightness=0.15", "eq=brightness=-0.15"};
    private static final int[] IMAGES = {R.drawable.filters1, R.drawable.filters2, R.drawable.filters3,
            R.drawable.filters4, R.drawable.filters5, R.drawable.filters6};
    private final ImageFilterAdapter mAdapter = new ImageFilterAdapter();

    public VideoFilterActivity() {
        super(R.string.video_filter, sVideoPath);
    }

    @Override
    protected void initData() {
        // The resource array must hold at least FILTERS.length names, or the loop runs past its
        // end.
        String[] names = getResources().getStringArray(R.array.filters);
        for (int i = 0; i < FILTERS.length; i++) {
            mAdapter.addData(new FilterBean(names[i], IMAGES[i], i == 0));
        }
        mAdapter.setOnItemClickListener(this);
        mDataBinding.rvOption.setAdapter(mAdapter);
    }

    /**
     * Does the base's selection bookkeeping, but on mAdapter and its FilterBean items, because
     * this screen builds its own row instead of calling showChips.
     */
    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdapter.getItem(mPos).selected = false;
        mAdapter.getItem(position).selected = true;
        mPos = position;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void export(String outPath) {
        EpEditor.exec(new EpVideo(mPath).addFilter(FILTERS[mPos]), new EpEditor.OutputOption(outPath), this);
    }
}
