// Stand-in for ActiveAndroid's query clause (com.michaelpardo:activeandroid is not served). The tables are kept in memory, a list of rows per model class; a clause "column = ?" and an order "column [asc|desc]" are matched against the rows' fields of that name.
package com.activeandroid.query;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class From {
    static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private final Class<?> table;
    private final boolean delete;
    private String column;
    private Object value;
    private String orderColumn;
    private boolean descending;

    From(Class<?> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    /**
     * Only the column before the first "=" and the first argument are kept, so any other operator
     * or condition is dropped, whereas ActiveAndroid hands the whole clause to SQLite.
     */
    public From where(String clause, Object... args) {
        column = clause.split("=")[0].trim();
        value = args.length > 0 ? args[0] : null;
        return this;
    }

    public From orderBy(String order) {
        String[] parts = order.trim().split("\\s+");
        orderColumn = parts[0];
        descending = parts.length > 1 && parts[1].equalsIgnoreCase("desc");
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> execute() {
        List<Object> rows = TABLES.computeIfAbsent(table, k -> new ArrayList<>());
        List<Object> result = new ArrayList<>();
        for (Object row : rows) {
            // A row matches when the field and the argument read as the same text, e.g. 5 and "5".
            if (column == null || String.valueOf(read(row, column)).equals(String.valueOf(value))) {
                result.add(row);
            }
        }
        if (delete) {
            rows.removeAll(result);
        }
        if (orderColumn != null) {
            Comparator<Object> byColumn = Comparator.comparing(row -> (Comparable<Object>) read(row, orderColumn), Comparator.nullsFirst(Comparator.naturalOrder()));
            Collections.sort(result, descending ? byColumn.reversed() : byColumn);
        }
        return (List<T>) result;
    }

    private static Object read(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(name)) {
                    field.setAccessible(true);
                    try {
                        return field.get(row);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no column " + name + " in " + row.getClass().getSimpleName());
    }
}
