/* Stand-in for AMap's PoiSearch (com.amap.api:search; AMap's web service can't be had here): it
 * matches the query against the stand-in's place list (PlaceList) and answers on the main thread. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private String query;
        private String category;
        private String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 also asks for the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search(query));
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, 1000);
                }
            }
        });
    }

    /** Places whose name, address or district contain the keyword, within the city if the query is limited to it. */
    static ArrayList<PoiItem> search(Query q) {
        ArrayList<PlaceList.Place> found = new ArrayList<PlaceList.Place>();
        String keyword = q.query == null ? "" : q.query.trim();
        if (keyword.length() > 0) {
            // The query's category is ignored in this stub, unlike AMap, which limits the search
            // to places of that type.
            for (PlaceList.Place p : PlaceList.pois()) {
                if ((!q.cityLimit || p.isIn(q.city))
                        && (p.name.contains(keyword) || p.address.contains(keyword) || p.district.contains(keyword))) {
                    found.add(p);
                }
            }
        }
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        int from = (Math.max(q.pageNum, 1) - 1) * q.pageSize;
        for (int i = from; i < found.size() && i < from + q.pageSize; i++) {
            PlaceList.Place p = found.get(i);
            page.add(new PoiItem(p.id, p.point, p.name, p.address));
        }
        return page;
    }
}
