// Stand-in for the PictureSelector library (not served here): the settings the app chains before
// forResult (the picker) or openExternalPreview (the full-screen preview).
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final PictureSelectionConfig config;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = chooseMode;
    }

    /**
     * The style of the picker's screen (or of the preview).
     */
    public PictureSelectionModel theme(int themeStyleId) {
        config.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    /**
     * PictureConfig.SINGLE: a tap returns that file at once; MULTIPLE: taps tick files, "完成" returns them.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    /**
     * Pictures per row in the picker.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    /**
     * Whether the picker's first cell takes a photo.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    /**
     * Whether GIF pictures are offered.
     */
    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    /**
     * Videos longer than this are not offered (0: no limit).
     */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        config.videoMaxSecond = videoMaxSecond;
        return this;
    }

    /**
     * Whether each picked picture gets a smaller copy (LocalMedia.getCompressPath()).
     */
    public PictureSelectionModel compress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    /**
     * true: the copies are made before the picker closes, on the main thread; false: on a
     * background thread, the result following when they are done.
     */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        config.synOrAsy = synOrAsy;
        return this;
    }

    /**
     * Pictures of at most this many KB are not copied: their compress path is the file itself.
     */
    public PictureSelectionModel minimumCompressSize(int size) {
        config.minimumCompressSize = size;
        return this;
    }

    /**
     * The files already chosen: those the picker lists start ticked.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        config.selectionMedias = selectionMedia != null ? selectionMedia : new ArrayList<LocalMedia>();
        return this;
    }

    /**
     * Whether a long press on a previewed picture saves it.
     */
    public PictureSelectionModel isNotPreviewDownload(boolean isNotPreviewDownload) {
        config.isNotPreviewDownload = isNotPreviewDownload;
        return this;
    }

    // In-picker preview, cropping and effects: the app turns them off, so these only record the
    // value (see PictureSelectionConfig).

    public PictureSelectionModel previewImage(boolean enablePreview) {
        config.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enPreviewVideo) {
        config.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        config.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        config.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        config.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        config.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        config.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        config.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        config.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        config.aspectRatioX = aspectRatioX;
        config.aspectRatioY = aspectRatioY;
        return this;
    }

    /**
     * The size the picker's thumbnails are meant for; the engine is handed only the path.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    /**
     * Opens the picker; its choice comes back to the caller's onActivityResult with this request
     * code and RESULT_OK (RESULT_CANCELED when the user backs out).
     */
    public void forResult(int requestCode) {
        selector.getActivity().startActivityForResult(
                new Intent(selector.getActivity(), PictureSelectorActivity.class), requestCode);
    }

    /**
     * Shows these pictures full screen, starting at position; swiping moves between them.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        new PicturePreviewDialog(selector.getActivity(), config, position, medias).show();
    }
}
