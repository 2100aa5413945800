// Stand-in for the maker's com.qianfanyun.base.entity.weather.Weather15DayEntity (a data class the server answers with).
package com.qianfanyun.base.entity.weather;

public class Weather15DayEntity {
    /** One day of the forecast. */
    public static class DataEntity {
        private String date;
        private String weather;
        private String temperature;

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getWeather() { return weather; }
        public void setWeather(String weather) { this.weather = weather; }
        public String getTemperature() { return temperature; }
        public void setTemperature(String temperature) { this.temperature = temperature; }
    }
}
