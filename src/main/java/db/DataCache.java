/*
 * Saves objects as files under the app's cache folder and reads them back, one file per key. Each
 * file holds the object's class name, a newline, then its fastjson JSON. get keeps one shared
 * instance and builds a new one when the context's cache folder differs. put, getAsObject, remove
 * and clear all work on that one folder.
 */
package db;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The pages' cache of what they last showed: one file per key under the app's cache folder
 * (data_cache), holding the object's class and its JSON; getAsObject gives it back as that class,
 * or null when there is none.
 */
public class DataCache {
    private static DataCache instance;
    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized DataCache get(Context context) {
        File dir = new File(context.getCacheDir(), "data_cache");
        // File.equals compares paths, so the instance is kept while the cache folder's path stays
        // the same.
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new DataCache(dir);
        }
        return instance;
    }

    public static DataCache getInstance(Context context) {
        return get(context);
    }

    private File file(String key) {
        // Keys are cleaned to letters, digits and underscores, so "a-b" and "a.b" would both
        // become "a_b"; the hex hash in front keeps such keys apart unless their hashes collide.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }

    public void put(String key, Object value) {
        try {
            // Recreates the folder in case it was deleted after the constructor ran.
            dir.mkdirs();
            String text = value.getClass().getName() + "\n" + JSON.toJSONString(value);
            Files.write(file(key).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // The class name ends at the first newline and the JSON follows it; with no newline,
            // split is -1, substring throws and the catch returns null.
            int split = text.indexOf('\n');
            // An unknown class name (Class.forName) or bad JSON also ends in the catch and returns
            // null.
            return JSON.parseObject(text.substring(split + 1), Class.forName(text.substring(0, split)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        // False when the key had no file.
        return file(key).delete();
    }

    public void clear() {
        // listFiles gives null when the folder is missing; only files directly in the folder are
        // deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) file.delete();
        }
    }
}
