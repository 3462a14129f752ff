// Stand-in for the media picker library's MediaStore loader (type 1 images, type 2 videos).
package com.stark.picselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class a {
    public static List<SelectMediaEntity> a(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        boolean video = type == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] cols = video ? new String[]{"_data", "_display_name", "duration"} : new String[]{"_data", "_display_name"};
        try (Cursor c = context.getContentResolver().query(uri, cols, null, null, "date_added DESC")) {
            while (c != null && c.moveToNext()) {
                SelectMediaEntity e = new SelectMediaEntity();
                e.setPath(c.getString(0));
                e.setMediaName(c.getString(1));
                if (video) e.setDuration(c.getLong(2));
                list.add(e);
            }
        } catch (RuntimeException ignored) {
        }
        return list;
    }
}
