// Stand-in for the Windows-only native reader (a JNI DLL) of the short-date format set in the
// Windows regional settings. There is no such setting off Windows, so it reports none.
package com.bririren.tls.jni;

import java.text.DateFormat;

/**
 * Reads the operating system's short-date format. This stand-in has no Windows regional settings
 * to read and returns null, which callers take as "no OS date format": the login then leaves the
 * system clock alone.
 */
public class OSDateFormatReader {

    public DateFormat readOSDateFormat() {
        return null;
    }
}
