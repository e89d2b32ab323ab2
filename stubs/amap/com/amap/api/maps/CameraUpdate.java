/*
 * Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdate (not served here): a camera move (new
 * centre and zoom).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
