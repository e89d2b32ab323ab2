// Stand-in for the PictureSelector library (not served here): what the gallery offers (ofAll,
// ofImage) and the kind of a file from its MIME type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /**
     * Pictures and videos.
     */
    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /**
     * PictureConfig.TYPE_VIDEO for "video/...", TYPE_AUDIO for "audio/...", otherwise (a picture,
     * or no type known, as for a LocalMedia made from a URL) TYPE_IMAGE.
     */
    public static int getMimeType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isVideo(String mimeType) {
        return getMimeType(mimeType) == PictureConfig.TYPE_VIDEO;
    }
}
