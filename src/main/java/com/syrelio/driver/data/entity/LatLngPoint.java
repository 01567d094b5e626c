package com.syrelio.driver.data.entity;

/**
 * 经纬度点
 */
public class LatLngPoint {
}
