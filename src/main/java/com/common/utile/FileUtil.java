package com.common.utile;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's files: the image and voice caches on the external storage, and asset copies.
 */
public class FileUtil {
    private static final String ROOT = "ixradex";

    private static String dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Images only the app shows (hidden from the gallery). */
    public static String getImageCachePathPrivate() {
        return dir(".image");
    }

    /** Images the user keeps. */
    public static String getImageCachePathPublic() {
        return dir("image");
    }

    public static String getVoiceCacheFilePath() {
        return dir("voice");
    }

    /** The cache file of a voice address: one address, one file. */
    public static String getVoiceCacheFileName(String url) {
        return getVoiceCacheFilePath() + File.separator + Integer.toHexString(url.hashCode()) + ".amr";
    }

    public static void writeVoice(InputStream inputStream, String url) throws IOException {
        copy(inputStream, new FileOutputStream(getVoiceCacheFileName(url)));
    }

    /** Saves the bitmap as name.png in the private image cache; returns its path, or null. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File file = new File(getImageCachePathPrivate(), name + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file fileName among the app's databases, copied from the asset assetName when it is
     * missing (or always, with replace); a copy that fails leaves no file.
     */
    public static File getFile(Context context, String fileName, String assetName, boolean replace) {
        File file = context.getDatabasePath(fileName);
        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            try {
                copy(context.getAssets().open(assetName), new FileOutputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }
        }
        return file;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
