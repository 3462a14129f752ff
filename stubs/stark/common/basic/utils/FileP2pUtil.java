// Stand-in for the stark common library's FileP2pUtil: copies a private video into the public Movies collection.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileP2pUtil {
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            File file = new File(path);
            ContentValues values = new ContentValues();
            values.put("_display_name", file.getName());
            values.put("mime_type", "video/mp4");
            values.put("relative_path", Environment.DIRECTORY_MOVIES);
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;
            try (OutputStream os = resolver.openOutputStream(uri)) {
                Files.copy(file.toPath(), os);
            }
            return uri;
        } catch (Exception e) {
            if (uri != null) resolver.delete(uri, null, null);
            return null;
        }
    }
}
