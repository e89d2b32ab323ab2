// Stand-in for the PictureSelector library (not served here): the entry point. openGallery(...)
// ... forResult(code) opens the stand-in's picker (PictureSelectorActivity), whose choice comes
// back through the caller's onActivityResult and is read with obtainMultipleResult.
// themeStyle(...) ... openExternalPreview shows pictures full screen; externalPictureVideo and
// externalPictureAudio play a file or URL.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Opens the gallery settings: chooseMode is PictureMimeType.ofImage() or ofAll().
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /**
     * Opens the preview settings, with this style for the preview.
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureConfig.TYPE_IMAGE).theme(themeStyleId);
    }

    public void externalPictureVideo(String path) {
        new PicturePlayDialog(activity, path).show();
    }

    public void externalPictureAudio(String path) {
        new PicturePlayDialog(activity, path).show();
    }

    /**
     * The files picked, from the picker's result Intent (an empty list when there are none).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    /**
     * The result Intent carrying these files, as the picker returns it.
     */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    Activity getActivity() {
        return activity;
    }
}
