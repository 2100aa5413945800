package com.pelmevex.app146337.util;

import java.io.File;

/**
 * File checks of the old pai screens.
 */
public class FileUtil {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
