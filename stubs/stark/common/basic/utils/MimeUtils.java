// Stand-in for the stark common library's MimeUtils: video check by file extension.
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public class MimeUtils {
    public static boolean isVideoMimeType(String path) {
        if (path == null) return false;
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) return false;
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = URLConnection.guessContentTypeFromName("x." + ext);
        return mime != null && mime.startsWith("video/");
    }
}
