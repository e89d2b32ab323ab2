/*
 * Stand-in for the AMap SDK's com.amap.api.maps.AMap (not served here): the map's camera and the
 * device's own location. The location is the one the string resources amap_demo_latitude and
 * amap_demo_longitude name; enabling it moves the camera there and reports it. Camera moves and
 * location answers come on the main thread, like the map's.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Holds the camera and my-location style that its MapView draws, changing them on the main thread
 * and reporting each move to the camera listener. The SDK locates the device and animates the
 * camera; here, enabling my-location reads the position from string resources, animateCamera jumps
 * at once, and disabling does nothing.
 */
public class AMap {
    private final MapView mapView;
    private CameraPosition cameraPosition;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
        cameraPosition = new CameraPosition(demoLocation(mapView.getContext()), 10);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        mapView.invalidate();
    }

    MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LatLng here = demoLocation(mapView.getContext());
                moveTo(new CameraPosition(here, cameraPosition.zoom));
                if (onMyLocationChangeListener != null) {
                    Location location = new Location("gps");
                    location.setLatitude(here.latitude);
                    location.setLongitude(here.longitude);
                    location.setTime(System.currentTimeMillis());
                    onMyLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
    }

    public void animateCamera(final CameraUpdate update) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                moveTo(update.position);
            }
        });
    }

    private void moveTo(CameraPosition position) {
        cameraPosition = position;
        mapView.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(position);
            onCameraChangeListener.onCameraChangeFinish(position);
        }
    }

    private static LatLng demoLocation(Context context) {
        return new LatLng(Double.parseDouble(setting(context, "amap_demo_latitude")),
                Double.parseDouble(setting(context, "amap_demo_longitude")));
    }

    private static String setting(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("missing string resource " + name);
        }
        return context.getString(id);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
