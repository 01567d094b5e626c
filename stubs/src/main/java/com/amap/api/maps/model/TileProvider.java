package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's TileProvider (no registry serves the map SDK): what a tile
 * overlay draws its tiles from.
 */
public interface TileProvider {
}
