/*
 * Serves web requests from local package folders instead of the network. loadOfflinePackages scans
 * files/weboffline and maps each subfolder name to its folder in packages. Both intercept methods,
 * one per web view engine, go through offlineFile, which resolves the request's host to a package
 * folder and its path to a file inside that folder. The file is then streamed with a MIME type
 * guessed from its extension. A null return from either method lets the web view fetch the page
 * itself, and nothing is found until loadOfflinePackages has run.
 */
package com.pelmevex.app146337.weboffonline;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The offline web packages kept in files/weboffline/<host>/: pages served locally instead of from the net. */
public class WebOfflineLoader {
    public static final WebOfflineLoader INSTANCE = new WebOfflineLoader();
    public final Map<String, File> packages = new HashMap<>();

    public void loadOfflinePackages(Context context) {
        // Clearing first makes a rescan drop packages whose folder has gone, rather than keeping
        // stale entries.
        packages.clear();
        File[] dirs = new File(context.getFilesDir(), "weboffline").listFiles();
        // listFiles returns null when the folder is missing or unreadable; the map then stays
        // empty and every request goes to the network.
        if (dirs == null) return;
        for (File dir : dirs) {
            if (dir.isDirectory()) packages.put(dir.getName(), dir);
        }
    }

    /** A page file of an offline package for request (its host names the package), or null to load it from the net. */
    public android.webkit.WebResourceResponse interceptRequest(android.webkit.WebResourceRequest request) {
        File file = offlineFile(request.getUrl());
        if (file == null) return null;
        try {
            // The charset is given as utf-8 whatever the file's type.
            return new android.webkit.WebResourceResponse(mimeType(file), "utf-8", new java.io.FileInputStream(file));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** As interceptRequest, for the X5 web view. */
    public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5Request(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        File file = offlineFile(request.getUrl());
        if (file == null) return null;
        try {
            return new com.tencent.smtt.export.external.interfaces.WebResourceResponse(mimeType(file), "utf-8", new java.io.FileInputStream(file));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private File offlineFile(android.net.Uri uri) {
        // For host "shop" and path "/a/b.html", the file looked up is
        // files/weboffline/shop/a/b.html.
        if (uri == null || uri.getHost() == null || uri.getPath() == null) return null;
        File dir = packages.get(uri.getHost());
        if (dir == null) return null;
        File file = new File(dir, uri.getPath());
        try {
            // Canonical paths resolve ".." segments, so a path that ends up outside the package
            // folder yields null. The appended separator also stops a sibling folder whose name
            // merely starts with this folder's name from matching.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) return null;
        } catch (java.io.IOException e) {
            return null;
        }
        // Directories and missing files give null, so those requests fall through to the network.
        return file.isFile() ? file : null;
    }

    private static String mimeType(File file) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = extension == null ? null : android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Extensions that the platform's MIME map does not know are served as
        // application/octet-stream.
        return type == null ? "application/octet-stream" : type;
    }
}
