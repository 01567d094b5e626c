package com.amap.api.navi.model;

/**
 * Stand-in for the map navigation SDK's AMapNaviLocation (no registry serves the map SDK):
 * only a type in the listener methods; the stand-in's guidance carries nothing in it.
 */
public class AMapNaviLocation {
}
