package com.pelmevex.app146337.entity.login;

public class SelectCountryEntity {
    /** One group of the country list (the server's user/national-mobile answer). */
    public static class CountryDataEntity {
        private java.util.List<CountryDetailEntity> list = new java.util.ArrayList<>();

        public java.util.List<CountryDetailEntity> getList() {
            return list;
        }

        public void setList(java.util.List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
