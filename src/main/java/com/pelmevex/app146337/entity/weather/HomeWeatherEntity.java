/*
 * Plain data holder for the home page weather fields. Each field is public and also has a getter
 * and setter, so direct access and the accessors reach the same value. Nothing is checked, so
 * nulls pass straight through.
 */
package com.pelmevex.app146337.entity.weather;

/** The home page's weather: city, weather text, type and picture. */
public class HomeWeatherEntity {
    public String city_name;
    public String weather;
    public String weather_type;
    public String weather_pic;

    public String getCity_name() { return city_name; }
    public void setCity_name(String city_name) { this.city_name = city_name; }
    public String getWeather() { return weather; }
    public void setWeather(String weather) { this.weather = weather; }
    public String getWeather_type() { return weather_type; }
    public void setWeather_type(String weather_type) { this.weather_type = weather_type; }
    public String getWeather_pic() { return weather_pic; }
    public void setWeather_pic(String weather_pic) { this.weather_pic = weather_pic; }
}
