package com.garnedor.mp.sdk.core.utils.baidumap;

/**
 * 定位service
 */
public class LocationService {
}
