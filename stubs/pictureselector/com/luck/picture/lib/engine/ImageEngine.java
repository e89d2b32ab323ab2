// Stand-in for the PictureSelector library (not served here): how the picker and the preview load
// a picture (a file path or a URL) into an ImageView; the app gives its Glide-based util.GlideEngine.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * The library's ImageEngine also declares folder, grid and GIF loaders; this stub has only
 * loadImage.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
