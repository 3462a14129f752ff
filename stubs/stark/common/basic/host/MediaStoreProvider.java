// Stand-in for Android's MediaStore provider, registered by the start and the tests with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package stark.common.basic.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] ALL = {"_id", "_data", "_display_name", "duration", "date_added", "mime_type", "_size"};
    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private long nextId = 1, lastDate;

    private static final class Row {
        long id, dateAdded;
        String kind, name;
        File file;
        Long duration;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static String kind(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    private synchronized Row row(Uri uri) {
        try {
            return rows.get(ContentUris.parseId(uri));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Row r = new Row();
        r.id = nextId++;
        r.kind = kind(uri);
        lastDate = r.dateAdded = Math.max(System.currentTimeMillis() / 1000, lastDate + 1);
        ContentValues v = values == null ? new ContentValues() : values;
        String data = v.getAsString("_data");
        r.name = v.getAsString("_display_name");
        if (data != null) {
            r.file = new File(data);
            if (r.name == null) r.name = r.file.getName();
        } else {
            String rel = v.getAsString("relative_path");
            File dir = new File(Environment.getExternalStorageDirectory(), rel == null ? Environment.DIRECTORY_DCIM : rel);
            dir.mkdirs();
            if (r.name == null) r.name = "media_" + r.id;
            r.file = new File(dir, r.name);
        }
        r.duration = v.getAsLong("duration");
        rows.put(r.id, r);
        return ContentUris.withAppendedId(uri, r.id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row r = row(uri);
        if (r == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(r.file, ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Selection, selectionArgs and sortOrder are ignored here, so a collection query gives every
     * row of the uri's kind, newest date_added first; the platform MediaStore filters by the
     * selection and orders by sortOrder.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] cols = projection == null ? ALL : projection;
        MatrixCursor c = new MatrixCursor(cols);
        List<Row> list = new ArrayList<>();
        Row one = row(uri);
        if (one != null) {
            list.add(one);
        } else {
            String kind = kind(uri);
            synchronized (this) {
                for (Row r : rows.values()) if (r.kind.equals(kind)) list.add(r);
            }
            list.sort((a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        }
        for (Row r : list) {
            Object[] v = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) v[i] = value(r, cols[i]);
            c.addRow(v);
        }
        return c;
    }

    private Object value(Row r, String col) {
        switch (col) {
            case "_id": return r.id;
            case "_data": return r.file.getAbsolutePath();
            case "_display_name": return r.name;
            case "duration": return r.duration;
            case "date_added": return r.dateAdded;
            // Any mime_type passed to insert is dropped, so this reads back image/png or video/mp4
            // by kind alone; the platform MediaStore returns the stored value.
            case "mime_type": return type(r.kind);
            case "_size": return r.file.length();
            default: return null;
        }
    }

    private static String type(String kind) {
        return kind.equals("video") ? "video/mp4" : "image/png";
    }

    @Override
    public String getType(Uri uri) {
        return type(kind(uri));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is written and 1 comes back for any uri, while the platform provider applies the
        // values and counts the rows it changed.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Row r;
        synchronized (this) {
            r = row(uri);
            if (r == null) return 0;
            rows.remove(r.id);
        }
        r.file.delete();
        return 1;
    }
}
