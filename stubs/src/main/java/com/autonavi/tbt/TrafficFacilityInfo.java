package com.autonavi.tbt;

/**
 * Stand-in for the map navigation SDK's TrafficFacilityInfo (no registry serves the map SDK): only
 * a type in a listener method; the stand-in's guidance carries nothing in it.
 */
public class TrafficFacilityInfo {
}
