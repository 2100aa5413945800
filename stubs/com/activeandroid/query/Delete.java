// Stand-in for ActiveAndroid's DELETE query (com.michaelpardo:activeandroid is not served): removes the rows of the From table.
package com.activeandroid.query;

public class Delete {
    public From from(Class<?> table) {
        return new From(table, true);
    }
}
