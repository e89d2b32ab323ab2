/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch (not served here):
 * reverse geocoding over the stand-in's places (LocalPlaces). A point gets the address of the
 * nearest place; the answer comes on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Names a point after the nearest LocalPlaces place, however far away it is: unlike the SDK, the
 * query's radius and coordinate type are ignored.
 */
public class GeocodeSearch {
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiItem> places = LocalPlaces.load(context);
                LocalPlaces.sortByDistance(places, query.point);
                PoiItem nearest = places.get(0);
                RegeocodeAddress address = new RegeocodeAddress(nearest.getProvinceName(), nearest.getCityName(),
                        nearest.getAdName(), nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName()
                        + nearest.getSnippet());
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
