// Stand-in for the base library's permission helper: maps its media permission to the platform's
// and asks for what is not granted yet through utilcodex's PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    public static StkPermissionHelper permission(String... names) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String name : names) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(name)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    helper.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    helper.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                helper.permissions.add(name);
            }
        }
        return helper;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        String[] names = permissions.toArray(new String[0]);
        if (PermissionUtils.isGranted(names)) {
            callback.onGranted();
            return;
        }
        PermissionUtils.permission(names).callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                if (isAllGranted) {
                    callback.onGranted();
                }
            }
        }).request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
