package com.pelmevex.app146337.util.log;

import java.util.ArrayList;
import java.util.List;

/** The IM event log (kept for the log upload). */
public class ImLogger {
    public static final ImLogger INSTANCE = new ImLogger();
    public final List<String> records = new ArrayList<>();

    public synchronized void record(String content, String title) {
        records.add(System.currentTimeMillis() + " [" + title + "] " + content);
        if (records.size() > 500) records.remove(0);
    }
}
