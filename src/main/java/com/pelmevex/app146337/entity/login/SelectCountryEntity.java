package com.pelmevex.app146337.entity.login;

public class SelectCountryEntity {
    public static class CountryDataEntity {
    }
}
