/*
 * Turns layout resource IDs and view tags into the generated binding classes of the app's twenty
 * layouts. The data binding framework asks getLayoutId to turn a root view's tag into a layout ID,
 * then asks getDataBinder for that ID. getDataBinder checks the tag again with checkTag before it
 * constructs the matching binding. Adding a layout means adding both a TAG_TO_LAYOUT entry and a
 * getDataBinder branch, with the same name in each.
 */
package csxm.hhxj.soajd;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Reverse index from a root view tag to its layout ID, filled once in the static block. Every
     * key has the form "layout/<name>_0", which is the exact string checkTag rebuilds, so the two
     * must stay in step.
     */
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        TAG_TO_LAYOUT.put("layout/activity_home_0", R.layout.activity_home);
        TAG_TO_LAYOUT.put("layout/activity_more_0", R.layout.activity_more);
        TAG_TO_LAYOUT.put("layout/activity_choose_album_0", R.layout.activity_choose_album);
        TAG_TO_LAYOUT.put("layout/activity_pic_background_0", R.layout.activity_pic_background);
        TAG_TO_LAYOUT.put("layout/activity_pic_border_0", R.layout.activity_pic_border);
        TAG_TO_LAYOUT.put("layout/activity_pic_clips_0", R.layout.activity_pic_clips);
        TAG_TO_LAYOUT.put("layout/activity_pic_filter_0", R.layout.activity_pic_filter);
        TAG_TO_LAYOUT.put("layout/activity_pic_font_0", R.layout.activity_pic_font);
        TAG_TO_LAYOUT.put("layout/activity_pic_paint_0", R.layout.activity_pic_paint);
        TAG_TO_LAYOUT.put("layout/activity_pic_edit_0", R.layout.activity_pic_edit);
        TAG_TO_LAYOUT.put("layout/activity_video_subtitle_0", R.layout.activity_video_subtitle);
        TAG_TO_LAYOUT.put("layout/activity_video_edit_0", R.layout.activity_video_edit);
        TAG_TO_LAYOUT.put("layout/item_top_style_0", R.layout.item_top_style);
        TAG_TO_LAYOUT.put("layout/item_bg_style_0", R.layout.item_bg_style);
        TAG_TO_LAYOUT.put("layout/item_border_style_0", R.layout.item_border_style);
        TAG_TO_LAYOUT.put("layout/item_rv_bg_style_0", R.layout.item_rv_bg_style);
        TAG_TO_LAYOUT.put("layout/item_filter_0", R.layout.item_filter);
        TAG_TO_LAYOUT.put("layout/item_pen_color_style_0", R.layout.item_pen_color_style);
        TAG_TO_LAYOUT.put("layout/item_video_speed_0", R.layout.item_video_speed);
        TAG_TO_LAYOUT.put("layout/item_sticker_0", R.layout.item_sticker);
    }

    /**
     * Compares layoutId against each known layout in turn. On a match it validates the view's tag,
     * then wraps the view in that layout's binding. For example, R.layout.item_filter requires the
     * tag "layout/item_filter_0" and yields an ItemFilterBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_home) return new ActivityHomeBindingImpl(component, checkTag(view, "activity_home"));
        if (layoutId == R.layout.activity_more) return new ActivityMoreBindingImpl(component, checkTag(view, "activity_more"));
        if (layoutId == R.layout.activity_choose_album) return new ActivityChooseAlbumBindingImpl(component, checkTag(view, "activity_choose_album"));
        if (layoutId == R.layout.activity_pic_background) return new ActivityPicBackgroundBindingImpl(component, checkTag(view, "activity_pic_background"));
        if (layoutId == R.layout.activity_pic_border) return new ActivityPicBorderBindingImpl(component, checkTag(view, "activity_pic_border"));
        if (layoutId == R.layout.activity_pic_clips) return new ActivityPicClipsBindingImpl(component, checkTag(view, "activity_pic_clips"));
        if (layoutId == R.layout.activity_pic_filter) return new ActivityPicFilterBindingImpl(component, checkTag(view, "activity_pic_filter"));
        if (layoutId == R.layout.activity_pic_font) return new ActivityPicFontBindingImpl(component, checkTag(view, "activity_pic_font"));
        if (layoutId == R.layout.activity_pic_paint) return new ActivityPicPaintBindingImpl(component, checkTag(view, "activity_pic_paint"));
        if (layoutId == R.layout.activity_pic_edit) return new ActivityPicEditBindingImpl(component, checkTag(view, "activity_pic_edit"));
        if (layoutId == R.layout.activity_video_subtitle) return new ActivityVideoSubtitleBindingImpl(component, checkTag(view, "activity_video_subtitle"));
        if (layoutId == R.layout.activity_video_edit) return new ActivityVideoEditBindingImpl(component, checkTag(view, "activity_video_edit"));
        if (layoutId == R.layout.item_top_style) return new ItemTopStyleBindingImpl(component, checkTag(view, "item_top_style"));
        if (layoutId == R.layout.item_bg_style) return new ItemBgStyleBindingImpl(component, checkTag(view, "item_bg_style"));
        if (layoutId == R.layout.item_border_style) return new ItemBorderStyleBindingImpl(component, checkTag(view, "item_border_style"));
        if (layoutId == R.layout.item_rv_bg_style) return new ItemRvBgStyleBindingImpl(component, checkTag(view, "item_rv_bg_style"));
        if (layoutId == R.layout.item_filter) return new ItemFilterBindingImpl(component, checkTag(view, "item_filter"));
        if (layoutId == R.layout.item_pen_color_style) return new ItemPenColorStyleBindingImpl(component, checkTag(view, "item_pen_color_style"));
        if (layoutId == R.layout.item_video_speed) return new ItemVideoSpeedBindingImpl(component, checkTag(view, "item_video_speed"));
        if (layoutId == R.layout.item_sticker) return new ItemStickerBindingImpl(component, checkTag(view, "item_sticker"));
        // An unknown ID gets null rather than an exception, telling the caller that this mapper
        // has no binding for it.
        return null;
    }

    /**
     * Returns null for every layout, so no binding here is ever built from an array of root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and a tag missing from TAG_TO_LAYOUT both give 0, so callers must treat 0 as "not
     * found". For example, "layout/item_sticker_0" gives R.layout.item_sticker, while
     * "layout/item_sticker" with no suffix gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Only ID 0 has a name, "_all"; every other ID maps to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * Empty list: this mapper pulls in no further mappers of its own.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Guards getDataBinder against binding a view inflated from a different layout. A view with no
     * tag throws RuntimeException. A tag that differs from "layout/<layout>_0" throws
     * IllegalArgumentException naming the tag that was received.
     */
    private static View checkTag(View view, String layout) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        return view;
    }
}
