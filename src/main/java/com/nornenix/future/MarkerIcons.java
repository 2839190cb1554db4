/*
 * Holds the map marker picture shared by the map screens, loaded once from a drawable resource.
 */
package com.nornenix.future;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

/**
 * The map marker pictures.
 */
public class MarkerIcons {
    public static final BitmapDescriptor POSITION = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_position);
}
