/*
 * Stand-in for the AMap SDK's com.amap.api.maps.MapView (not served here): the map renderer is not
 * rebuilt. This view draws a plain background, the camera's centre coordinates and a marker (the
 * my-location icon when one is set) at the centre.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;

import java.util.Locale;

/**
 * Draws the my-location icon, or a blue dot, at the view's centre with the camera's centre
 * coordinates below it, in place of map tiles.
 */
public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /**
     * The SDK needs these lifecycle calls to drive its renderer, but here they do nothing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        float density = getResources().getDisplayMetrics().density;
        BitmapDescriptor icon = map != null ? map.getMyLocationStyle().getMyLocationIcon() : null;
        Drawable drawable = icon != null ? getContext().getResources().getDrawable(icon.getResourceId(), null) : null;
        if (drawable != null) {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) (24 * density);
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) (24 * density);
            drawable.setBounds(cx - w / 2, cy - h, cx + w / 2, cy);
            drawable.draw(canvas);
        } else {
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(cx, cy, 8 * density, paint);
        }
        if (map != null) {
            CameraPosition position = map.getCameraPosition();
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f", position.target.latitude, position.target.longitude),
                    cx, cy + 20 * density, paint);
        }
    }
}
