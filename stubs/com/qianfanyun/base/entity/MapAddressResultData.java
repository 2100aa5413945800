// Stand-in for the maker's com.qianfanyun.base.entity.MapAddressResultData (the place picked on a map).
package com.qianfanyun.base.entity;

public class MapAddressResultData {
    private String address;
    private String latitude;
    private String longitude;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
}
