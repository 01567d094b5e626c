package com.amap.api.navi.model;

/**
 * Stand-in for the map navigation SDK's AMapCalcRouteResult (no registry serves the map SDK): the
 * route callbacks receive one; nothing in the code reads it.
 */
public class AMapCalcRouteResult {
}
