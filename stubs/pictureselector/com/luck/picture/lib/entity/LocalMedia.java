// Stand-in for the PictureSelector library (not served here): one picked (or shown) file. path is
// the file (or a URL, for pictures the app shows from its server); compressPath the smaller copy
// the picker made with compress(true); mimeType e.g. "image/jpeg" (null when not known).
// Serializable, as the app keeps lists of them in its serializable beans.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * The library's LocalMedia is Parcelable; this stub is Serializable instead.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private String mimeType;
    private boolean compressed;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * The cropped copy; the picker does not crop (the app turns cropping off), so this stays null.
     */
    public String getCutPath() {
        return cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
