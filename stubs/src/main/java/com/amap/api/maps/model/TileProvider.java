package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's TileProvider (no registry serves the AMap SDK): what a tile
 * overlay draws its tiles from.
 */
public interface TileProvider {
}
