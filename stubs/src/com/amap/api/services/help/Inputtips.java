/* Stand-in for AMap's Inputtips (com.amap.api:search; AMap's web service can't be had here): the
 * tips are the places of the stand-in's place list (PlaceList) whose name or address holds the
 * keyword, answered on the main thread. */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<Tip>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        if (keyword.length() > 0) {
            for (PlaceList.Place p : PlaceList.pois()) {
                if ((!query.cityLimit || p.isIn(query.city))
                        && (p.name.contains(keyword) || p.address.contains(keyword))) {
                    tips.add(new Tip(p.name, p.city + p.district, p.address));
                }
            }
        }
        final InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
