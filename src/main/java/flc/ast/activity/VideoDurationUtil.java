package flc.ast.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.utils.MediaUtil;

/**
 * Shows a video's duration in a label.
 */
public class VideoDurationUtil {
    public static void setDurationText(String path, String pattern, TextView textView) {
        textView.setText(TimeUtils.millis2String(MediaUtil.getDuration(path), pattern));
    }
}
