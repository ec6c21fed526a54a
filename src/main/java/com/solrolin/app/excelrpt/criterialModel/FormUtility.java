/*
 * Looks up LOV beans by id through reflection on LOVBeanMarks. The static initializer runs once
 * per class load and keeps each public static no-argument method whose return type is a LOVBean,
 * keyed by its upper-cased name. getLovBean trims and upper-cases the id, finds the method and
 * calls it. It returns null for a blank id, an unknown id, or a call that throws, and it logs that
 * last case.
 */
package com.solrolin.app.excelrpt.criterialModel;

import com.bririren.framework.LOVBean;
import com.bririren.persistence.lov.LOVBeanMarks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helpers of the report criteria view.
 */
public final class FormUtility {

    private static final Log LOG = LogFactory.getLog(FormUtility.class);
    private static final Map<String, Method> LOV_METHODS = new HashMap<String, Method>();

    static {
        // Every LOV of LOVBeanMarks is a public static method without arguments named after the
        // LOV id, e.g. CUSTOMER().
        for (Method method : LOVBeanMarks.class.getMethods()) {
            // getMethods sees only public methods, inherited ones included, so a non-public
            // factory is never registered.
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == 0 && LOVBean.class.isAssignableFrom(method.getReturnType())) {
                // Names that differ only in case share one key, and the method that comes later in
                // getMethods order replaces the earlier one.
                LOV_METHODS.put(method.getName().toUpperCase(), method);
            }
        }
    }

    private FormUtility() {
    }

    /**
     * A new LOV bean for the LOV id a report parameter names (case does not matter), or null when
     * the id is empty or no such LOV exists.
     */
    public static LOVBean getLovBean(final String lovId) {
        if (lovId == null || lovId.trim().length() == 0) {
            return null;
        }
        final Method method = LOV_METHODS.get(lovId.trim().toUpperCase());
        if (method == null) {
            return null;
        }
        try {
            // The target is null because only static methods were registered, and the result is
            // whatever that factory returns.
            return (LOVBean) method.invoke(null);
        } catch (Exception ex) {
            LOG.error("error getting LOV " + lovId, ex);
            return null;
        }
    }
}
