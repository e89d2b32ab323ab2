/*
 * Stand-in for the AMap SDK's com.amap.api.maps.model.BitmapDescriptor (not served here): an image
 * drawn on the map, named by its drawable resource.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
