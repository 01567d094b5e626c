package com.zenmevex.map;

import android.content.Context;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the app's shared AMapNavi and records each callback by name, with ":" and the
 * argument where it is one int (the navigation type of onStartNavi, a failure code).
 */
public final class NavigationRecorder {
    private NavigationRecorder() {
    }

    public static List<String> listen(Context context) {
        List<String> heard = new ArrayList<>();
        AMapNaviListener listener = (AMapNaviListener) Proxy.newProxyInstance(AMapNaviListener.class.getClassLoader(),
                new Class<?>[]{AMapNaviListener.class}, (proxy, method, args) -> {
                    // Object's methods are answered here so the listener can sit in the engine's
                    // listener collection: equals is identity, and toString gives "recorder".
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
                    }
                    heard.add(method.getName()
                            + (args != null && args.length == 1 && args[0] instanceof Integer ? ":" + args[0] : ""));
                    // Every callback answers null. That holds only while the listener's methods
                    // return void, since a primitive return type would make the proxy throw.
                    return null;
                });
        AMapNavi.getInstance(context).addAMapNaviListener(listener);
        return heard;
    }
}
