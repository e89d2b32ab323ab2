/*
 * Part of the AMap search stand-in (not in the real SDK): the places the stand-in's search service
 * knows, read from the raw resource amap_places (a JSON array of {name, address, lat, lng, province,
 * city, district, adcode}), and the distance between two points.
 */
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LocalPlaces {
    private LocalPlaces() {
    }

    public static List<PoiItem> load(Context context) {
        int id = context.getResources().getIdentifier("amap_places", "raw", context.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("missing raw resource amap_places");
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            List<PoiItem> places = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject place = array.getJSONObject(i);
                places.add(new PoiItem(place.getString("name"), place.getString("address"),
                        new LatLonPoint(place.getDouble("lat"), place.getDouble("lng")),
                        place.getString("province"), place.getString("city"), place.getString("district")));
            }
            return places;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read amap_places", e);
        }
    }

    /** Sorts the places nearest to center first. */
    public static void sortByDistance(List<PoiItem> places, final LatLonPoint center) {
        Collections.sort(places, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Double.compare(distance(center, a.getLatLonPoint()), distance(center, b.getLatLonPoint()));
            }
        });
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
