package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation SDK's AMapCalcRouteResult (no registry serves the AMap SDK): the
 * route callbacks receive one; nothing in the code reads it.
 */
public class AMapCalcRouteResult {
}
