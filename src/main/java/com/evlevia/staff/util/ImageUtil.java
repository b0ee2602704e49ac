/*
 * Three independent helpers. getSDPath gives the base storage directory. getImageAbsolutePath
 * turns a picked image Uri into a file path. getSmallBitmap decodes a file at reduced size to
 * limit memory use.
 */
package com.evlevia.staff.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * Photo helpers: where photos are kept, the file behind a picked image, and a reduced bitmap of
 * a photo file.
 */
public class ImageUtil {
    private static final int SMALL_WIDTH = 480;
    private static final int SMALL_HEIGHT = 800;

    /**
     * The external storage directory, or null when no external storage is mounted.
     */
    public static String getSDPath() {
        // Null means no storage is mounted, so callers must check for it before building paths on
        // the result.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The file path of an image Uri: the path of a file Uri, or the data column of a content Uri;
     * null when it has none.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already holds the path. Only other Uris go through the content resolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        // The try-with-resources block closes the cursor on every path. A missing DATA column or a
        // provider failure ends in the catch and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The photo at the path, sampled down to about 480x800; null when it cannot be read.
     */
    public static Bitmap getSmallBitmap(String path) {
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass sets inJustDecodeBounds, so it only fills outWidth and outHeight and
        // allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The size keeps doubling while one more halving would still leave both sides at least
        // 480x800. For a 3000x4000 photo, 2 gives 1500x2000 and 4 gives 750x1000, but 8 would give
        // 375 in width, so 4 is used. A file that cannot be decoded fails this test at once and
        // keeps 1.
        while (options.outWidth / (sampleSize * 2) >= SMALL_WIDTH
                && options.outHeight / (sampleSize * 2) >= SMALL_HEIGHT) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
