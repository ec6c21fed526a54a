/*
 * One static check on a file name before it goes to the server, refusing anything that would
 * change its meaning as a path.
 */
package com.bririren.ftp;

/**
 * Checks of names of files to be put on the FTP server.
 */
public class FileCheck {

    private static final String FORBIDDEN_CHARACTERS = "\\/:*?\"<>|";

    /**
     * Whether fileName can be stored on the server as it is: not empty, not "." or "..", no path
     * separators, wildcards or other characters that file systems refuse, and no control
     * characters.
     */
    public static boolean checkString(String fileName) {
        // A name made only of spaces is refused, but spaces around other characters are kept.
        if (fileName == null || fileName.trim().length() == 0 || ".".equals(fileName) || "..".equals(fileName)) {
            return false;
        }
        for (int i = 0; i < fileName.length(); i++) {
            final char c = fileName.charAt(i);
            // For "a:b.txt" the colon is found in FORBIDDEN_CHARACTERS and false is returned.
            if (c < ' ' || c == 0x7f || FORBIDDEN_CHARACTERS.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    private FileCheck() {
    }
}
