package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's MediaStore, which Robolectric does not have: a provider for the
 * authority "media" over the jpg, jpeg and png files of the folder named by the system property
 * "standin.photos" and of its sub-folders. It answers content://media/external/images/media and
 * .../media/ID with the MediaStore.Images columns below, honouring projection, selection,
 * selectionArgs and sortOrder: the files are loaded into an in-memory SQLite table on each query
 * and the query runs on it. A file keeps its id for as long as the process lives (new files get
 * the next ids, the first ones in path order). Register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public class MediaStoreProvider extends ContentProvider {
    public static final String FOLDER_PROPERTY = "standin.photos";
    private static final String TABLE = "images";
    private static final Map<String, Long> ids = new HashMap<>();

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + MediaStore.Images.Media._ID + " INTEGER PRIMARY KEY, "
                + MediaStore.Images.Media.DATA + " TEXT, "
                + MediaStore.Images.Media.DISPLAY_NAME + " TEXT, "
                + MediaStore.Images.Media.TITLE + " TEXT, "
                + MediaStore.Images.Media.MIME_TYPE + " TEXT, "
                + MediaStore.Images.Media.SIZE + " INTEGER, "
                + MediaStore.Images.Media.DATE_ADDED + " INTEGER, "
                + MediaStore.Images.Media.DATE_MODIFIED + " INTEGER, "
                + MediaStore.Images.Media.DATE_TAKEN + " INTEGER, "
                + MediaStore.Images.Media.BUCKET_ID + " INTEGER, "
                + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || segments.size() > 4
                || !segments.subList(0, 3).equals(Arrays.asList("external", "images", "media"))) return null;
        if (segments.size() == 4) {
            selection = MediaStore.Images.Media._ID + " = ?" + (selection == null ? "" : " AND (" + selection + ")");
            String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
            args[0] = segments.get(3);
            if (selectionArgs != null) System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
            selectionArgs = args;
        }
        synchronized (MediaStoreProvider.class) {
            load();
            Cursor cursor = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
            // Fills the cursor now, before another query reloads the table.
            cursor.getCount();
            return cursor;
        }
    }

    /**
     * Replaces the table's rows with the folder's images.
     */
    private void load() {
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            String folder = System.getProperty(FOLDER_PROPERTY);
            if (folder != null) addImages(new File(folder));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void addImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                addImages(f);
                continue;
            }
            String name = f.getName();
            String lower = name.toLowerCase(Locale.ROOT);
            String mime = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : lower.endsWith(".png") ? "image/png" : null;
            if (mime == null) continue;
            String path = f.getAbsolutePath();
            Long id = ids.get(path);
            if (id == null) {
                id = (long) ids.size() + 1;
                ids.put(path, id);
            }
            File parent = f.getParentFile();
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media._ID, id);
            row.put(MediaStore.Images.Media.DATA, path);
            row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            row.put(MediaStore.Images.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
            row.put(MediaStore.Images.Media.MIME_TYPE, mime);
            row.put(MediaStore.Images.Media.SIZE, f.length());
            row.put(MediaStore.Images.Media.DATE_ADDED, f.lastModified() / 1000);
            row.put(MediaStore.Images.Media.DATE_MODIFIED, f.lastModified() / 1000);
            row.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken(f));
            // As on a device: the bucket is the folder, its id the hash of the folder's lower-case path.
            row.put(MediaStore.Images.Media.BUCKET_ID, parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, parent.getName());
            db.insert(TABLE, null, row);
        }
    }

    /**
     * Milliseconds: the EXIF date the photo was taken (local time), else the file's last change.
     */
    private static long dateTaken(File f) {
        try {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            String date = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (date == null) date = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (date != null) return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (IOException | ParseException e) {
            // no readable EXIF date
        }
        return f.lastModified();
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().size() == 4 ? "vnd.android.cursor.item/image" : "vnd.android.cursor.dir/image";
    }

    /**
     * The stand-in only reads the folder.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only MediaStore stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only MediaStore stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only MediaStore stand-in");
    }
}
