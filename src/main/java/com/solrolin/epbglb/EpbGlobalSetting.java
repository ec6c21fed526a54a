/*
 * Holds two static volatile settings, read from system properties when the class is initialised.
 * Either can be replaced later through its setter.
 */
package com.solrolin.epbglb;

import java.util.logging.Level;

/**
 * Settings global to the JVM. The logging level used by every application's
 * Logger.log(getLoggingLevel(), ...) comes from the system property "epb.loggingLevel"
 * (a java.util.logging level name, SEVERE by default); "epb.developing" = true marks a
 * developer's run.
 */
public final class EpbGlobalSetting {

    /**
     * Read once at class initialisation, so changing the system property afterwards has no effect.
     */
    private static volatile Level loggingLevel = parseLevel(System.getProperty("epb.loggingLevel"));
    /**
     * Boolean.getBoolean is true only when the property equals "true", ignoring case; a missing
     * property gives false.
     */
    private static volatile boolean developing = Boolean.getBoolean("epb.developing");

    private EpbGlobalSetting() {
    }

    public static Level getLoggingLevel() {
        return loggingLevel;
    }

    public static void setLoggingLevel(Level level) {
        // Null falls back to SEVERE, so getLoggingLevel never returns null.
        loggingLevel = level == null ? Level.SEVERE : level;
    }

    public static boolean isDeveloping() {
        return developing;
    }

    public static void setDeveloping(boolean developing) {
        EpbGlobalSetting.developing = developing;
    }

    private static Level parseLevel(String name) {
        if (name == null || name.trim().isEmpty()) {
            return Level.SEVERE;
        }
        try {
            // The name is trimmed and upper-cased, so " fine " gives FINE. Level.parse also
            // accepts a number such as "800". An unknown name falls back to SEVERE.
            return Level.parse(name.trim().toUpperCase());
        } catch (IllegalArgumentException ex) {
            return Level.SEVERE;
        }
    }
}
