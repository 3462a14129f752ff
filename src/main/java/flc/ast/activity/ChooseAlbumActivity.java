/*
 * Shows the device's pictures or videos in a two-column grid and lets the user pick one, or
 * several when sEnterType is 7. On confirm, it forwards the chosen path to an editor screen picked
 * by sEnterType. The caller configures the screen through public static fields before starting it.
 * initData fills the grid from a background load, item taps update the checked state and the
 * chosen path, and the confirm click reads that state. The path reaches the target editor through
 * that editor's static field, which is set just before it is started.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.bean.SelectedVideoBean;
import flc.ast.databinding.ActivityChooseAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class ChooseAlbumActivity extends BaseAc<ActivityChooseAlbumBinding> {
    /**
     * Index of the item checked in single-select mode. It starts at 0, so the first tap unchecks
     * item 0 before checking the tapped one.
     */
    private Integer mChoosePos = 0;

    /**
     * Set only by taps in single-select mode and null until then. Confirm uses null to choose
     * between forwarding and the multi-select or hint branch.
     */
    private String mChoosePath;

    /**
     * Set by the launcher before start and read in accept to choose the no-permission view.
     */
    public static boolean hasPermission;
    /**
     * When true, types 15 and 17 send the pick back to the caller with setResult instead of
     * opening an editor.
     */
    public static boolean sHasAgain;
    /**
     * Chooses the title text and the query argument, 1 for pictures and 2 for videos.
     */
    public static boolean sHasPhotoType;
    // Editor the chosen media is handed to; 7 selects several pictures at once
    public static int sEnterType;
    /**
     * Copied into PicBackgroundActivity.sBgPos for type 17.
     */
    public static Integer sBackgroundPos;
    /**
     * Copied into PicBorderActivity.sBorderPos for type 18.
     */
    public static Integer sBorderPos;

    private PhoneAlbumAdapter phoneAlbumAdapter;

    /**
     * Selections for type 7, kept in tap order. Confirm reads only their paths.
     */
    private final List<SelectedVideoBean> selectPicBeans = new ArrayList<>();

    /**
     * Backing list handed to the adapter. Checked flags are set on its entries through
     * adapter.getItem.
     */
    private final List<SelectMediaEntity> selectMediaEntityList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_choose_album;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.rvPhoneAlbum.setLayoutManager(new GridLayoutManager(mContext, 2));
        phoneAlbumAdapter = new PhoneAlbumAdapter();
        mDataBinding.rvPhoneAlbum.setAdapter(phoneAlbumAdapter);
        // The activity itself receives item taps, which land in onItemClickCallback.
        phoneAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.ivPhoneConfirm.setOnClickListener(this);
        mDataBinding.ivPhoneClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 17, closing clears sHasAgain. The static flag then no longer makes the
                // next type-17 confirm return a result instead of opening the background editor.
                if (sEnterType == 17) {
                    if (sHasAgain) {
                        sHasAgain = false;
                    }
                }
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        mDataBinding.tvTitle.setText(sHasPhotoType ? R.string.album_add : R.string.video_add);
        // doBackground produces the media list and emits it once. accept then receives that list
        // and updates the views.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> mediaEntities;
                if (sHasPhotoType) {
                    // The two branches differ only in the second argument: 1 in photo mode, 2 in
                    // video mode.
                    mediaEntities = com.stark.picselect.utils.a.a(mContext, 1);
                } else {
                    mediaEntities = com.stark.picselect.utils.a.a(mContext, 2);
                }
                emitter.onNext(mediaEntities);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // Exactly one of ivNotPermission, ivNotData and rvPhoneAlbum stays visible:
                // ivNotPermission without permission, ivNotData for an empty result, the list otherwise.
                if (hasPermission) {
                    mDataBinding.ivNotPermission.setVisibility(View.GONE);
                    if (selectMediaEntities.size() != 0) {
                        mDataBinding.rvPhoneAlbum.setVisibility(View.VISIBLE);
                        mDataBinding.ivNotData.setVisibility(View.GONE);
                        // Entries are appended to the field list before it is handed to the
                        // adapter.
                        selectMediaEntityList.addAll(selectMediaEntities);
                        phoneAlbumAdapter.setNewInstance(selectMediaEntityList);
                    } else {
                        mDataBinding.rvPhoneAlbum.setVisibility(View.GONE);
                        mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mDataBinding.ivNotData.setVisibility(View.GONE);
                    mDataBinding.rvPhoneAlbum.setVisibility(View.GONE);
                    mDataBinding.ivNotPermission.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 300 is the merge editor started for type 15. Its OK result clears sHasAgain.
            if (requestCode == 300) {
                sHasAgain = false;
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPhoneConfirm:
                // In type 7, taps never set mChoosePath, so confirm there always falls to the else
                // branch.
                if (mChoosePath != null) {
                    // Each case stores the path in the target's static field before starting it,
                    // because the target reads that field once it runs. Types 7 and unknown values
                    // start nothing here.
                    switch (sEnterType) {
                        case 1:
                            PicClipsActivity.sTailorPath = mChoosePath;
                            startActivity(PicClipsActivity.class);
                            break;
                        case 2:
                            PicFontActivity.sPicPath = mChoosePath;
                            startActivity(PicFontActivity.class);
                            break;
                        case 3:
                            PicStickerActivity.sPicPath = mChoosePath;
                            startActivity(PicStickerActivity.class);
                            break;
                        case 4:
                            PicPaintActivity.sPaintUrl = mChoosePath;
                            startActivity(PicPaintActivity.class);
                            break;
                        case 5:
                            PicFilterActivity.sEnhancePath = mChoosePath;
                            startActivity(PicFilterActivity.class);
                            break;
                        case 6:
                            PicParameterActivity.sEnhancePath = mChoosePath;
                            startActivity(PicParameterActivity.class);
                            break;
                        case 8:
                            PicNineActivity.sNinePath = mChoosePath;
                            startActivity(PicNineActivity.class);
                            break;
                        case 9:
                            VideoClipsActivity.sVideoPath = mChoosePath;
                            startActivity(VideoClipsActivity.class);
                            break;
                        case 10:
                            VideoSubtitleActivity.sVideoPath = mChoosePath;
                            startActivity(VideoSubtitleActivity.class);
                            break;
                        case 11:
                            VideoSpeedActivity.sVideoPath = mChoosePath;
                            startActivity(VideoSpeedActivity.class);
                            break;
                        case 12:
                            VideoBackPlayActivity.sVideoPath = mChoosePath;
                            startActivity(VideoBackPlayActivity.class);
                            break;
                        case 13:
                            VideoFilterActivity.sVideoPath = mChoosePath;
                            startActivity(VideoFilterActivity.class);
                            break;
                        case 14:
                            VideoStickerActivity.sVideoPath = mChoosePath;
                            startActivity(VideoStickerActivity.class);
                            break;
                        case 15:
                            // With sHasAgain set, the path and its MediaUtil duration, formatted
                            // with the pattern mm:ss, go back to the caller, and this screen
                            // closes.
                            if (sHasAgain) {
                                Intent intent = new Intent();
                                intent.putExtra("selectVideoPath", mChoosePath);
                                intent.putExtra("selectVideoTime", VideoDurationUtil.millis2String(MediaUtil.getDuration(mChoosePath), "mm:ss"));
                                setResult(RESULT_OK, intent);
                                onBackPressed();
                            } else {
                                VideoMergeActivity.sVideoPath = mChoosePath;
                                // Started with code 300 so onActivityResult can react when the
                                // merge screen returns OK.
                                startActivityForResult(new Intent(mContext, VideoMergeActivity.class), 300);
                            }
                            break;
                        case 16:
                            VideoRotateActivity.sVideoPath = mChoosePath;
                            startActivity(VideoRotateActivity.class);
                            break;
                        case 17:
                            // With sHasAgain set, the path goes back under the key PhotoPath
                            // instead of opening the background editor.
                            if (sHasAgain) {
                                Intent intent = new Intent();
                                intent.putExtra("PhotoPath", mChoosePath);
                                setResult(RESULT_OK, intent);
                                onBackPressed();
                            } else {
                                PicBackgroundActivity.sPhotoUrl = mChoosePath;
                                PicBackgroundActivity.sBgPos = sBackgroundPos;
                                startActivity(PicBackgroundActivity.class);
                            }
                            break;
                        case 18:
                            PicBorderActivity.sPhotoUrl = mChoosePath;
                            PicBorderActivity.sBorderPos = sBorderPos;
                            startActivity(PicBorderActivity.class);
                            break;
                        default:
                            break;
                    }
                } else {
                    if (sEnterType == 7) {
                        // Needs at least two pictures. Example: with one selected, size is 1, so
                        // the toast appears and nothing starts.
                        if (selectPicBeans != null && selectPicBeans.size() >= 2) {
                            ArrayList<String> selectPics = new ArrayList<>();
                            for (SelectedVideoBean selectedVideoBean : selectPicBeans) {
                                selectPics.add(selectedVideoBean.path);
                            }
                            PicSplitActivity.picSplitList = selectPics;
                            startActivity(PicSplitActivity.class);
                        } else {
                            ToastUtils.showShort(R.string.choose_num_min_two);
                        }
                    } else {
                        // Any other type with no item tapped yet only shows a hint.
                        ToastUtils.showShort(R.string.choose_hint);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof PhoneAlbumAdapter) {
            // Single select: uncheck the previous item, check the tapped one, then remember its
            // index and path. The full refresh redraws both rows.
            if (sEnterType != 7) {
                phoneAlbumAdapter.getItem(mChoosePos).setChecked(false);
                phoneAlbumAdapter.getItem(position).setChecked(true);
                mChoosePos = position;
                mChoosePath = phoneAlbumAdapter.getItem(position).getPath();
                phoneAlbumAdapter.notifyDataSetChanged();
            } else {
                // Multi select toggles the item. Unchecking also drops entries whose path equals
                // the tapped item's path.
                if (phoneAlbumAdapter.getItem(position).isChecked()) {
                    phoneAlbumAdapter.getItem(position).setChecked(false);
                    for (int i = 0; i < selectPicBeans.size(); i++) {
                        if (phoneAlbumAdapter.getItem(position).getPath().equals(selectPicBeans.get(i).path)) {
                            selectPicBeans.remove(i);
                        }
                    }
                    phoneAlbumAdapter.notifyDataSetChanged();
                } else {
                    // The check runs before adding, so at most nine can be chosen. With nine
                    // entries, size() > 8 is true and the tenth tap only shows the toast. With
                    // eight, the ninth is added.
                    if (selectPicBeans.size() > 8) {
                        Toast.makeText(mContext, R.string.nine_video, Toast.LENGTH_SHORT).show();
                    } else {
                        phoneAlbumAdapter.getItem(position).setChecked(true);
                        // Stores the name, the path, a true flag, the current time as yyyy-MM-dd
                        // HH:mm:ss, and the duration. Confirm later reads only the path.
                        selectPicBeans.add(
                            new SelectedVideoBean(phoneAlbumAdapter.getItem(position).getMediaName(), phoneAlbumAdapter.getItem(position).getPath(), true, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), phoneAlbumAdapter.getItem(position).getDuration()));
                        phoneAlbumAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
