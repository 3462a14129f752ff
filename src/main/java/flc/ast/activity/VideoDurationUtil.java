package flc.ast.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import stark.common.basic.utils.MediaUtil;

/**
 * Shows a video's duration in a label.
 */
public class VideoDurationUtil {
    public static void setDurationText(String path, String pattern, TextView textView) {
        textView.setText(millis2String(MediaUtil.getDuration(path), pattern));
    }

    /** A duration or position in the pattern, read as time since zero in UTC, whatever the device's time zone. */
    public static String millis2String(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return TimeUtils.millis2String(millis, format);
    }
}
