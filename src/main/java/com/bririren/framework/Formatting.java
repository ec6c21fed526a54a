/*
 * Supplies java.text formats for months, dates, times, timestamps, integers and decimals. Each is
 * built from a pattern read from a system property, or from a fixed default pattern when the
 * property is unset or its pattern is unusable. A separate keyed registry holds caller-supplied
 * patterns, and getRegisteredNumberFormat builds number formats from it, falling back to the
 * decimal format. All public methods lock the class, and each getter builds a new instance per
 * call, so callers never share one SimpleDateFormat or DecimalFormat.
 */
package com.bririren.framework;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Formatting {
    
    /**
     * Reads monthFormatPattern on every call, so a changed property applies to later calls. An
     * invalid pattern makes the constructor throw; any exception is logged and yyyy-MM is used
     * instead, so the result is never null.
     */
    public synchronized static Format getMonthFormatInstance() {
        try {
            String pattern = System.getProperty(FORMAT_PATTERN_MONTH);
            if (pattern == null) return new SimpleDateFormat(DEFAULT_MONTH_FORMAT_PATTERN);
            else return new SimpleDateFormat(pattern);
        } catch (Exception exception) {
            LOG.error("error getting date format", exception);
            return new SimpleDateFormat(DEFAULT_MONTH_FORMAT_PATTERN);
        }
    }
    
    /**
     * Same scheme as the month getter, keyed by dateFormatPattern with yyyy-MM-dd as the fallback.
     */
    public synchronized static Format getDateFormatInstance() {
        try {
            String pattern = System.getProperty(FORMAT_PATTERN_DATE);
            if (pattern == null) return new SimpleDateFormat(DEFAULT_DATE_FORMAT_PATTERN);
            else return new SimpleDateFormat(pattern);
        } catch (Exception exception) {
            LOG.error("error getting date format", exception);
            return new SimpleDateFormat(DEFAULT_DATE_FORMAT_PATTERN);
        }
    }
    
    /**
     * Same scheme, keyed by timeFormatPattern with HH:mm:ss as the fallback.
     */
    public synchronized static Format getTimeFormatInstance() {
        try {
            String pattern = System.getProperty(FORMAT_PATTERN_TIME);
            if (pattern == null) return new SimpleDateFormat(DEFAULT_TIME_FORMAT_PATTERN);
            else return new SimpleDateFormat(pattern);
        } catch (Exception exception) {
            LOG.error("error getting time format", exception);
            return new SimpleDateFormat(DEFAULT_TIME_FORMAT_PATTERN);
        }
    }
    
    /**
     * Same scheme, keyed by timestampFormatPattern; the fallback joins the date and time defaults
     * with one space.
     */
    public synchronized static Format getTimestampFormatInstance() {
        try {
            String pattern = System.getProperty(FORMAT_PATTERN_TIMESTAMP);
            if (pattern == null) return new SimpleDateFormat(DEFAULT_TIMESTAMP_FORMAT_PATTERN);
            else return new SimpleDateFormat(pattern);
        } catch (Exception exception) {
            LOG.error("error getting timestamp format", exception);
            return new SimpleDateFormat(DEFAULT_TIMESTAMP_FORMAT_PATTERN);
        }
    }
    
    /**
     * Declared as Format, while the decimal getter returns NumberFormat, so callers needing
     * NumberFormat methods must cast the result. A bad integerPattern falls back to #,##0.
     */
    public synchronized static Format getIntegerFormatInstance() {
        try {
            String pattern = System.getProperty(FORMAT_PATTERN_INTEGER);
            if (pattern == null) return new DecimalFormat(DEFAULT_INTEGER_FORMAT_PATTERN);
            else return new DecimalFormat(pattern);
        } catch (Exception exception) {
            LOG.error("error getting integer format", exception);
            return new DecimalFormat(DEFAULT_INTEGER_FORMAT_PATTERN);
        }
    }
    
    /**
     * Also the fallback of getRegisteredNumberFormat, so an unset or bad decimalPattern property
     * affects registered lookups too.
     */
    public synchronized static java.text.NumberFormat getDecimalFormatInstance() {
        try {
            String pattern = System.getProperty(FORMAT_PATTERN_DECIMAL);
            if (pattern == null) return new DecimalFormat(DEFAULT_DECIMAL_FORMAT_PATTERN);
            else return new DecimalFormat(pattern);
        } catch (Exception exception) {
            LOG.error("error getting decimal format", exception);
            return new DecimalFormat(DEFAULT_DECIMAL_FORMAT_PATTERN);
        }
    }
    
    /**
     * A duplicate key replaces the earlier pattern. The pattern is not checked here, so an invalid
     * number pattern only shows up later, as a logged error and a fallback in
     * getRegisteredNumberFormat.
     */
    public synchronized static void registerFormat(String registry, String formatPattern) {
        REGISTERED_FORMAT_PATTERNS.put(registry, formatPattern);
    }
    
    public synchronized static String getRegisteredFormat(String registry) {
        return REGISTERED_FORMAT_PATTERNS.get(registry);
    }

    /**
     * A number format for the registered pattern of the key, or the default decimal format when no
     * usable pattern is registered; never null.
     */
    public synchronized static java.text.NumberFormat getRegisteredNumberFormat(String registry) {
        final String pattern = REGISTERED_FORMAT_PATTERNS.get(registry);
        // An empty registered pattern is treated the same as a missing one.
        if (pattern != null && !pattern.isEmpty()) {
            try {
                return new java.text.DecimalFormat(pattern);
            } catch (IllegalArgumentException ex) {
                LOG.error("invalid number format pattern for " + registry + ": " + pattern, ex);
            }
        }
        // Falls back through the decimalPattern property to #,##0.00####.
        return getDecimalFormatInstance();
    }
    
    /**
     * Names of the system properties read by the getters above; each overrides the matching
     * default pattern below.
     */
    public static final String FORMAT_PATTERN_MONTH = "monthFormatPattern";
    public static final String FORMAT_PATTERN_DATE = "dateFormatPattern";
    public static final String FORMAT_PATTERN_TIME = "timeFormatPattern";
    public static final String FORMAT_PATTERN_TIMESTAMP = "timestampFormatPattern";
    public static final String FORMAT_PATTERN_INTEGER = "integerPattern";
    public static final String FORMAT_PATTERN_DECIMAL = "decimalPattern";
    private static final Log LOG = LogFactory.getLog(Formatting.class);
    
    private static final String DEFAULT_MONTH_FORMAT_PATTERN = "yyyy-MM";
    private static final String DEFAULT_DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DEFAULT_TIME_FORMAT_PATTERN = "HH:mm:ss";
    private static final String DEFAULT_TIMESTAMP_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * With comma grouping, 1234567 formats as 1,234,567 and 0 as 0.
     */
    private static final String DEFAULT_INTEGER_FORMAT_PATTERN = "#,##0";
    /**
     * Keeps two to six fraction digits: 3.1 gives 3.10, and 2.123456789 is rounded to 2.123457.
     */
    private static final String DEFAULT_DECIMAL_FORMAT_PATTERN = "#,##0.00####";
    /**
     * Every method that touches this map is synchronized static, so the class lock guards it; a
     * HashMap also accepts a null key.
     */
    private static final Map<String, String> REGISTERED_FORMAT_PATTERNS = new HashMap<String, String>();
}
