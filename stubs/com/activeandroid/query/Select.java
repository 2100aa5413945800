// Stand-in for ActiveAndroid's SELECT query (com.michaelpardo:activeandroid is not served): rows of the From table.
package com.activeandroid.query;

public class Select {
    public From from(Class<?> table) {
        return new From(table, false);
    }
}
