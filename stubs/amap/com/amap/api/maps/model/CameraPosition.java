/*
 * Stand-in for the AMap SDK's com.amap.api.maps.model.CameraPosition (not served here): where the map
 * looks (its centre) and its zoom.
 */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
