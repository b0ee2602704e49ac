/*
 * Both helpers wrap java.io.File and treat a null path as false rather than throwing.
 */
package com.evlevia.staff.util;

import java.io.File;

/**
 * File helpers that take a full path.
 */
public class FileUtils {

    public static boolean isFileExist_fullpath(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delFile_fullpath(String path) {
        return path != null && new File(path).delete();
    }
}
