// Stand-in for the stark common library's FileUtil: unique paths under the app's files dir.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtil {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static String generateFilePath(String folder, String ext) {
        File dir = new File(Utils.getApp().getFilesDir(), folder == null ? "" : folder);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + (ext == null ? "" : ext)).getAbsolutePath();
    }
}
