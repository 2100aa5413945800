// Stand-in for the maker's skin library com.qianfanyun.skinlibrary.ConfigProvider: the site config (tabs, start and other settings), read from the downloaded skin package if there is one, else from the app's assets/config.json.
package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ConfigProvider {
    private static ConfigProvider instance;
    private final Context context;
    private Config oldConfig;
    private Config config;

    private ConfigProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        oldConfig = parse(getJson(this.context.getAssets(), "config.json"));
        reload();
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new ConfigProvider(context);
        return instance;
    }

    /** Reads the config again: the skin package's if present and valid, else the built-in one. */
    public void reload() {
        Config skin = null;
        File file = new File(SkinApkManager.getApkPath(context));
        if (file.exists()) {
            try {
                skin = JSON.parseObject(read(new FileInputStream(file)), Config.class);
            } catch (Exception e) {
                skin = null;
            }
        }
        config = skin != null ? skin : oldConfig;
    }

    public Config getConfig() {
        return config;
    }

    /** The config the app was built with. */
    public Config getOldConfig() {
        return oldConfig;
    }

    public Module getModuleByType(String type) {
        for (Module m : config.getLayout_setting().getModules()) {
            if (type != null && type.equals(m.getType())) return m;
        }
        return null;
    }

    /** The text of an asset, or "" when it is missing. */
    public static String getJson(AssetManager assets, String name) {
        try {
            return read(assets.open(name));
        } catch (Exception e) {
            return "";
        }
    }

    private static Config parse(String json) {
        Config c = null;
        try {
            if (json != null && !json.isEmpty()) c = JSON.parseObject(json, Config.class);
        } catch (Exception e) {
            c = null;
        }
        return c != null ? c : new Config();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
