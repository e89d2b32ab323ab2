// Stand-in for the PictureSelector library (not served here): the settings of the gallery or
// preview being opened. The one in use is kept here, for the picker activity to read.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionConfig {

    private static PictureSelectionConfig current = new PictureSelectionConfig();

    public int chooseMode = PictureConfig.TYPE_IMAGE;
    public int themeStyleId;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    public int imageSpanCount = 4;
    public int videoMaxSecond;
    public boolean isCamera = true;
    public boolean isGif = true;
    public boolean isCompress;
    public boolean synOrAsy = true;
    public int minimumCompressSize = 100;
    public boolean isNotPreviewDownload;
    public ImageEngine imageEngine;
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    // Settings of the in-picker preview, the crop screen and the picker's effects. Every call the
    // app makes turns previews and cropping off, so these are only recorded.
    public boolean enablePreview;
    public boolean enPreviewVideo;
    public boolean enablePreviewAudio;
    public boolean zoomAnim;
    public boolean openClickSound;
    public boolean enableCrop;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame;
    public boolean showCropGrid;
    public boolean hideBottomControls;
    public int aspectRatioX;
    public int aspectRatioY;
    public int overrideWidth;
    public int overrideHeight;

    /**
     * This stub puts a new object in place, so settings read earlier through getInstance() stay
     * with the old one; the library resets its single instance instead.
     */
    public static PictureSelectionConfig getInstance() {
        return current;
    }

    /**
     * Starts a fresh set of settings and makes it the one in use.
     */
    public static PictureSelectionConfig getCleanInstance() {
        current = new PictureSelectionConfig();
        return current;
    }
}
