package com.autonavi.tbt;

/**
 * Stand-in for the AMap navigation SDK's TrafficFacilityInfo (no registry serves the AMap SDK): only
 * a type in a listener method; the stand-in's guidance carries nothing in it.
 */
public class TrafficFacilityInfo {
}
