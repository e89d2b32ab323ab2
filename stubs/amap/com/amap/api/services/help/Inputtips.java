/*
 * Stand-in for the AMap search SDK's com.amap.api.services.help.Inputtips (not served here): place
 * suggestions over the stand-in's places (LocalPlaces). The typed words may start with the place's
 * region (province, city, district, with or without its last character, e.g. "深圳市" or "深圳");
 * the rest must be part of the place's name. The answer comes on the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The query's city is never read here, unlike AMap, which uses it to favour places
                // in that city.
                List<Tip> tips = new ArrayList<>();
                for (PoiItem place : LocalPlaces.load(context)) {
                    String words = query.keyword == null ? "" : query.keyword.trim();
                    for (String region : new String[]{place.getProvinceName(), place.getCityName(), place.getAdName()}) {
                        if (words.startsWith(region)) {
                            words = words.substring(region.length());
                        } else if (region.length() > 2 && words.startsWith(region.substring(0, region.length() - 1))) {
                            words = words.substring(region.length() - 1);
                        }
                    }
                    if (place.getTitle().contains(words.trim())) {
                        tips.add(new Tip(place.getTitle(), place.getSnippet(),
                                place.getProvinceName() + place.getCityName() + place.getAdName(), place.getLatLonPoint()));
                    }
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
