package com.amap.api.services.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the map search stand-in (no registry serves the map SDK): the places the searches look
 * through, read once from the classpath resource {@code amap/poi.json} (under stubs/).
 */
public final class PoiData {
    private static List<PoiItem> places;

    private PoiData() {
    }

    public static synchronized List<PoiItem> places() {
        if (places == null) {
            try (InputStream in = PoiData.class.getClassLoader().getResourceAsStream("amap/poi.json")) {
                if (in == null) {
                    throw new IllegalStateException("amap/poi.json is not on the classpath");
                }
                JSONArray array = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                List<PoiItem> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new PoiItem(o.getString("title"), o.getString("snippet"),
                            new LatLonPoint(o.getDoubleValue("lat"), o.getDoubleValue("lng")),
                            o.getString("city"), o.getString("adCode")));
                }
                places = list;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    /**
     * Whether a place lies in the city named by its name (with or without the trailing "市") or by
     * an area code of that city.
     */
    public static boolean inCity(PoiItem place, String city) {
        String name = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return place.getCityName().startsWith(name)
                || (city.length() == 6 && city.chars().allMatch(Character::isDigit)
                && place.getAdCode().startsWith(city.substring(0, 4)));
    }
}
