/*
 * Takes the extension from the last part of a path only.
 */
package com.valranex.utility;

import java.io.File;

/**
 * Path lookups shared by the file screens.
 */
public class PathHelper {
    /*
     * 拡張子を取得 (a dot in a folder name is no extension)
     */
    public static String getExtension(String filename) {
        String name = new File(filename).getName();
        int dot = name.lastIndexOf('.');
        // "/roms.gen/game" gives ""; "game.GEN" gives "GEN", with its case kept.
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
