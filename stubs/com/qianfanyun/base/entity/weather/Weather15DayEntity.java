// Stand-in for the maker's com.qianfanyun.base.entity.weather.Weather15DayEntity (a data class the server answers with).
package com.qianfanyun.base.entity.weather;

public class Weather15DayEntity {
    public static class DataEntity {
    }
}
