/*
 * Adds four flat text fields to the shared module data, so one weather module carries the
 * inherited title bar and items alongside its city, weather, picture and tip.
 */
package com.pelmevex.app146337.entity.infoflowmodule;

import com.pelmevex.app146337.entity.infoflowmodule.base.ModuleItemBaseData;

/** The weather module: city, weather and its picture, and a tip. */
public class InfoFlowWeatherEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
    /**
     * Each of these strings stays null until set or parsed, and the accessors below pass them
     * through unchanged without any check.
     */
    public String city;
    public String weather_type;
    public String icon;
    public String tips;

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getWeather_type() { return weather_type; }
    public void setWeather_type(String weather_type) { this.weather_type = weather_type; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
}
