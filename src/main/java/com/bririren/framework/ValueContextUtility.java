/*
 * Static lookups that scan a value context array in order and stop at the first match, so earlier
 * contexts take precedence. A null array or name gives null. getValue turns any exception from a
 * context into null, so a failing context counts as having no value and never stops a search.
 */
package com.bririren.framework;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Looks values up in an array of value contexts. The array may contain nulls (callers blank the
 * copies they are given), which are skipped.
 */
public final class ValueContextUtility {

    private static final Log LOG = LogFactory.getLog(ValueContextUtility.class);

    private ValueContextUtility() {
    }

    /**
     * The first application home among the contexts, or null.
     */
    public static ApplicationHome findApplicationHome(ValueContext[] valueContexts) {
        if (valueContexts == null) {
            return null;
        }
        for (ValueContext valueContext : valueContexts) {
            // The instanceof test is false for null entries, so they are skipped here as well.
            if (valueContext instanceof ApplicationHome) {
                return (ApplicationHome) valueContext;
            }
        }
        return null;
    }

    /**
     * The first context with the given name, or null.
     */
    public static ValueContext findValueContext(ValueContext[] valueContexts, String contextName) {
        if (valueContexts == null || contextName == null) {
            return null;
        }
        for (ValueContext valueContext : valueContexts) {
            // Names match exactly and case-sensitively; when two contexts share a name, the
            // earlier one wins.
            if (valueContext != null && contextName.equals(valueContext.getConextName())) {
                return valueContext;
            }
        }
        return null;
    }

    /**
     * The first non-null value any context gives for the id, in the order of the array.
     */
    public static Object findValue(ValueContext[] valueContexts, String valueId) {
        if (valueContexts == null) {
            return null;
        }
        for (ValueContext valueContext : valueContexts) {
            if (valueContext == null) {
                continue;
            }
            final Object value = getValue(valueContext, valueId);
            // Null means absent, so a context holding null for the id does not hide a later
            // context's value.
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * The value the named context gives; when it gives none (or no such context exists) and
     * fallBackToAllContexts is set, the first non-null value of any context.
     */
    public static Object findValueIn(ValueContext[] valueContexts, String valueId, String contextName, boolean fallBackToAllContexts) {
        final ValueContext valueContext = findValueContext(valueContexts, contextName);
        // With fallback, the named context is searched again as one of all the contexts; without
        // it, the result is null whenever the named context gives nothing.
        final Object value = valueContext == null ? null : getValue(valueContext, valueId);
        if (value == null && fallBackToAllContexts) {
            return findValue(valueContexts, valueId);
        }
        return value;
    }

    /**
     * Tries the named contexts in the given order and returns the first non-null value; falls
     * back to all contexts as findValueIn does.
     */
    public static Object findValueIn(ValueContext[] valueContexts, String valueId, String[] contextNamesInOrder, boolean fallBackToAllContexts) {
        // For the names {"a", "b"}, where a gives no value and b gives 7, the result is 7; a name
        // with no matching context is passed over.
        if (contextNamesInOrder != null) {
            for (String contextName : contextNamesInOrder) {
                final ValueContext valueContext = findValueContext(valueContexts, contextName);
                final Object value = valueContext == null ? null : getValue(valueContext, valueId);
                if (value != null) {
                    return value;
                }
            }
        }
        // A null list of names goes straight to the fallback, or gives null without it.
        return fallBackToAllContexts ? findValue(valueContexts, valueId) : null;
    }

    private static Object getValue(ValueContext valueContext, String valueId) {
        try {
            return valueContext.getContextValue(valueId);
        } catch (Throwable throwable) {
            // Logged only at debug level, so failed lookups stay quiet at normal log levels.
            LOG.debug("error getting context value " + valueId + " from " + valueContext.getConextName(), throwable);
            return null;
        }
    }
}
