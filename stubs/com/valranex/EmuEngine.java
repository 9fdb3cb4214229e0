/*
 * Stand-in for the native emulation core, which is not rebuilt here. checkRom judges the file it
 * is given: it exists and is not empty.
 */
package com.valranex;

import java.io.File;

public class EmuEngine {
    public static boolean checkRom(String filename) {
        File file = new File(filename);
        return file.isFile() && file.length() > 0;
    }
}
