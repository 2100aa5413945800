/*
 * Holds a latitude and longitude pair as two final doubles, fixed at construction.
 */
package com.pelmevex.app146337.util;

/** A place's coordinates. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
