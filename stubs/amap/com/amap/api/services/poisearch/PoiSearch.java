/*
 * Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch (not served here):
 * place search over the stand-in's places (LocalPlaces): those whose name holds the keyword, in the
 * query's city when it is limited to it, within the bound, nearest first, one page (pages count from
 * 0). The answer comes on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a place search from LocalPlaces on the main thread. It keeps places whose name holds the
 * keyword, that lie in the query's city when the search is limited to it, and that fall within the
 * bound. It sorts them nearest first only when a bound is set, then returns one page. Unlike the
 * SDK, the query's category is never used to filter.
 */
public class PoiSearch {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiItem> found = new ArrayList<>();
                for (PoiItem place : LocalPlaces.load(context)) {
                    String region = place.getProvinceName() + place.getCityName() + place.getAdName();
                    if (query.keyword != null && !place.getTitle().contains(query.keyword)) {
                        continue;
                    }
                    if (query.cityLimit && query.city != null && !region.contains(query.city)) {
                        continue;
                    }
                    if (bound != null && LocalPlaces.distance(bound.center, place.getLatLonPoint()) > bound.radius) {
                        continue;
                    }
                    found.add(place);
                }
                if (bound != null) {
                    LocalPlaces.sortByDistance(found, bound.center);
                }
                int from = Math.min(found.size(), query.pageNum * query.pageSize);
                int to = Math.min(found.size(), from + query.pageSize);
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, new ArrayList<>(found.subList(from, to))),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum = 0;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
