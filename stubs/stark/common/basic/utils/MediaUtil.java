// Stand-in for the stark common library's MediaUtil: media duration via MediaMetadataRetriever.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

public class MediaUtil {
    public static long getDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d.trim());
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
