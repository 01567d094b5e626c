package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the map search SDK's PoiSearch (no registry serves the map SDK): searches the
 * places of the stand-in's POI data file by keyword (in the name or address) and city, and calls
 * the listener back on the main looper, code 1000 with the requested page, or
 * {@link #INVALID_PARAMS} with no result for a missing query or keyword.
 */
public class PoiSearch {
    static final int SUCCESS = 1000;
    static final int INVALID_PARAMS = 1901;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            PoiResult result = search();
            if (listener != null) {
                listener.onPoiSearched(result, result == null ? INVALID_PARAMS : SUCCESS);
            }
        });
    }

    private PoiResult search() {
        if (query == null || query.keyword == null || query.keyword.trim().isEmpty()) {
            return null;
        }
        String keyword = query.keyword.trim().toLowerCase(Locale.ROOT);
        String city = query.city == null ? "" : query.city.trim();
        List<PoiItem> inCity = new ArrayList<>();
        List<PoiItem> elsewhere = new ArrayList<>();
        for (PoiItem place : PoiData.places()) {
            if (place.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    || place.getSnippet().toLowerCase(Locale.ROOT).contains(keyword)) {
                (PoiData.inCity(place, city) ? inCity : elsewhere).add(place);
            }
        }
        if (!query.cityLimit) {
            inCity.addAll(elsewhere);
        }
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        int to = Math.min(inCity.size(), from + query.pageSize);
        return new PoiResult(from < to ? new ArrayList<>(inCity.subList(from, to)) : new ArrayList<>());
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /**
     * A search: keyword and city; the stand-in's data has no place types, so the type is not
     * looked at. Pages count from 1.
     */
    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
