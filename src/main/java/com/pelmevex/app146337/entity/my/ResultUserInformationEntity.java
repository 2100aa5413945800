/*
 * Only the nested type holds data; its four private fields are reached through plain getters and
 * setters that check nothing.
 */
package com.pelmevex.app146337.entity.my;

/** A user's profile information as the server answers it: gender (1 male, 2 female, else secret), birthday and level. */
public class ResultUserInformationEntity {

    public static class UserInformationEntity {
        /**
         * gender is an int, so an unset one reads 0. level is kept as a string rather than a
         * number, and level_name carries its name alongside it.
         */
        private int gender;
        private String birthday;
        private String level;
        private String level_name;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
