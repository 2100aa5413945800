package com.pelmevex.app146337.util;

import java.util.HashMap;
import java.util.Map;

/** The extra query values of a column request; this app adds none. */
public class ParamBuilder {
    public static final ParamBuilder INSTANCE = new ParamBuilder();

    public Map<String, Object> build() {
        return new HashMap<>();
    }
}
