// Stand-in for the maker's com.qianfanyun.base.entity.LocationResultEntity (one location fix from the map SDK).
package com.qianfanyun.base.entity;

public class LocationResultEntity {
    private double longitude;
    private double latitude;
    private String address;

    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
