/* Stand-in data for the AMap search and location stand-ins (com.amap.api:search and :location answer
 * from AMap's web service and the device, which can't be had here): a small list of places that the
 * searches match their queries against, and the fixed place where the device is. */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class PlaceList {

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String city;
        public final String district;
        public final String adCode;
        public final LatLonPoint point;

        Place(String id, String line) {
            String[] f = line.split("\\|", -1);
            this.id = id;
            name = f[0];
            address = f[1];
            city = f[2];
            district = f[3];
            adCode = f[4];
            point = new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
        }

        /** True if area names this place's city or district (either name may be given short, "北京" for "北京市") or its adcode. */
        public boolean isIn(String area) {
            return area == null || area.length() == 0
                    || sameName(city, area) || (district.length() > 0 && sameName(district, area))
                    || adCode.equals(area);
        }

        private static boolean sameName(String a, String b) {
            return a.contains(b) || b.contains(a);
        }
    }

    /** name|address|city|district|adcode|latitude|longitude */
    private static final String[] POI_LINES = {
            "天安门广场|东长安街|北京市|东城区|110101|39.903179|116.397755",
            "故宫博物院|景山前街4号|北京市|东城区|110101|39.916345|116.397155",
            "王府井百货大楼|王府井大街255号|北京市|东城区|110101|39.914336|116.410858",
            "北京站|毛家湾胡同甲13号|北京市|东城区|110101|39.902750|116.427231",
            "三里屯太古里|三里屯路19号|北京市|朝阳区|110105|39.933776|116.454810",
            "国贸大厦|建国门外大街1号|北京市|朝阳区|110105|39.909047|116.460350",
            "国贸商城|建国门外大街1号|北京市|朝阳区|110105|39.910150|116.459300",
            "望京SOHO|阜通东大街1号|北京市|朝阳区|110105|39.996794|116.480914",
            "朝阳公园|朝阳公园南路1号|北京市|朝阳区|110105|39.944320|116.478612",
            "中关村广场|中关村大街|北京市|海淀区|110108|39.983470|116.316833",
            "北京大学|颐和园路5号|北京市|海淀区|110108|39.992806|116.310316",
            "颐和园|新建宫门路19号|北京市|海淀区|110108|39.999982|116.275461",
            "外滩|中山东一路|上海市|黄浦区|310101|31.240018|121.490391",
            "南京路步行街|南京东路|上海市|黄浦区|310101|31.236809|121.478565",
            "人民广场|人民大道120号|上海市|黄浦区|310101|31.232276|121.475164",
            "东方明珠|世纪大道1号|上海市|浦东新区|310115|31.239689|121.499755",
            "陆家嘴中心绿地|陆家嘴环路|上海市|浦东新区|310115|31.236913|121.502996",
            "上海科技馆|世纪大道2000号|上海市|浦东新区|310115|31.219290|121.544560",
            "天河城|天河路208号|广州市|天河区|440106|23.132470|113.325030",
            "广州东站|东站路1号|广州市|天河区|440106|23.150420|113.324700",
            "北京路步行街|北京路|广州市|越秀区|440104|23.125520|113.269510",
            "越秀公园|解放北路988号|广州市|越秀区|440104|23.139930|113.267510",
            "广州塔|阅江西路222号|广州市|海珠区|440105|23.106170|113.324520",
    };

    /** Centres of cities and districts, for geocoding an address that names no place. */
    private static final String[] AREA_LINES = {
            "北京市||北京市||110100|39.904989|116.405285",
            "东城区||北京市|东城区|110101|39.917544|116.418757",
            "朝阳区||北京市|朝阳区|110105|39.921489|116.486409",
            "海淀区||北京市|海淀区|110108|39.956074|116.310316",
            "上海市||上海市||310100|31.231706|121.472644",
            "黄浦区||上海市|黄浦区|310101|31.222771|121.490317",
            "浦东新区||上海市|浦东新区|310115|31.245944|121.567706",
            "广州市||广州市||440100|23.129110|113.264385",
            "越秀区||广州市|越秀区|440104|23.125624|113.266841",
            "海珠区||广州市|海珠区|440105|23.083788|113.317412",
            "天河区||广州市|天河区|440106|23.124780|113.361200",
    };

    /** Index into POI_LINES of the place where the device is. */
    private static final int DEVICE = 5;

    private static List<Place> pois;
    private static List<Place> areas;

    private PlaceList() {
    }

    public static synchronized List<Place> pois() {
        if (pois == null) {
            pois = read("B", POI_LINES);
        }
        return pois;
    }

    public static synchronized List<Place> areas() {
        if (areas == null) {
            areas = read("A", AREA_LINES);
        }
        return areas;
    }

    public static Place device() {
        return pois().get(DEVICE);
    }

    private static List<Place> read(String prefix, String[] lines) {
        List<Place> list = new ArrayList<Place>();
        for (int i = 0; i < lines.length; i++) {
            list.add(new Place(prefix + String.format("%05d", i + 1), lines[i]));
        }
        return list;
    }

    /** Distance in metres on a sphere of the earth's mean radius. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
