// Stand-in for the PictureSelector library (not served here): the picker's own files.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * The folder the picker writes its compressed copies to.
     */
    public static File getCompressDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_compress");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes the picker's cached files (the compressed copies; type is the kind of media the
     * caller worked with, e.g. PictureMimeType.ofImage(), and those copies are all pictures).
     */
    public static void deleteCacheDirFile(Context context, int type) {
        File[] files = getCompressDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
