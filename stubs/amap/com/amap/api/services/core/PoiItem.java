/*
 * Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem (not served here): one place
 * (name, address, location and region).
 */
package com.amap.api.services.core;

/**
 * Holds one LocalPlaces place: name as title, address as snippet, its point, and province, city
 * and district.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName, String cityName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
