// Stand-in for the PictureSelector library (not served here): the full-screen preview
// openExternalPreview shows. One page per picture on a ViewPager, loaded with the app's
// ImageEngine, a "n/total" counter at the top; a tap closes it. With isNotPreviewDownload(true) a
// long press saves the picture (a file or a URL) into the app's external "Pictures" folder.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class PicturePreviewDialog extends Dialog {

    private final Activity activity;
    private final PictureSelectionConfig config;
    private final List<LocalMedia> medias;

    PicturePreviewDialog(Activity activity, PictureSelectionConfig config, int position, List<LocalMedia> medias) {
        super(activity, config.themeStyleId != 0 ? config.themeStyleId : android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.config = config;
        this.medias = new ArrayList<>(medias);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        counter.setGravity(Gravity.CENTER);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PicturePreviewDialog.this.medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final String path = PicturePreviewDialog.this.medias.get(position).getPath();
                ImageView image = new ImageView(PicturePreviewDialog.this.activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (PicturePreviewDialog.this.config.imageEngine != null) {
                    PicturePreviewDialog.this.config.imageEngine.loadImage(PicturePreviewDialog.this.activity, path, image);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                if (PicturePreviewDialog.this.config.isNotPreviewDownload) {
                    image.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            save(path);
                            return true;
                        }
                    });
                }
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + PicturePreviewDialog.this.medias.size());
            }
        });
        int start = Math.max(0, Math.min(position, this.medias.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + this.medias.size());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(counter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
    }

    /**
     * Copies the picture into the Pictures folder on a background thread, then says where it went.
     */
    private void save(final String path) {
        final File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = Uri.parse(path).getLastPathSegment();
                if (name == null || !name.contains(".")) {
                    name = "IMG_" + System.currentTimeMillis() + ".jpg";
                }
                folder.mkdirs();
                final File target = new File(folder, name);
                String message;
                try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    message = "图片已保存至 " + target.getPath();
                } catch (IOException e) {
                    message = "图片保存失败";
                }
                final String text = message;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
