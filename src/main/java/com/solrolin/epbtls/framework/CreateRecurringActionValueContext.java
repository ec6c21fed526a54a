/*
 * Holds two values fixed at construction and hands them out either through the generic
 * ValueContext lookup, where getContextValue maps each VALUE_ID_* key to its field, or through the
 * typed getters. getConextName always returns the class name, so a receiver can find this context
 * among others by that name before reading its values.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;

/**
 * Carries the source of a "create recurring" action to the recurring set-up application: the
 * application code of the document and a copy of the document bean. The values are looked up by
 * the VALUE_ID_* constants.
 */
public class CreateRecurringActionValueContext implements ValueContext {

    /**
     * Uses the class name, so the context name is unique to this class.
     */
    public static final String CONTEXT_NAME_CREATE_RECURRING_ACTION = CreateRecurringActionValueContext.class.getName();
    /**
     * Key that getContextValue answers with srcAppCode; the match uses equals, so it is exact and
     * case-sensitive.
     */
    public static final String VALUE_ID_SRC_APP_CODE = "srcAppCode";
    public static final String VALUE_ID_SRC_OBJECT = "srcObject";
    private final String srcAppCode;
    private final Object srcObject;

    public CreateRecurringActionValueContext(String srcAppCode, Object srcObject) {
        this.srcAppCode = srcAppCode;
        this.srcObject = srcObject;
    }

    public String getConextName() {
        return CONTEXT_NAME_CREATE_RECURRING_ACTION;
    }

    /**
     * An unknown or null valueId gives null.
     */
    public Object getContextValue(String valueId) {
        if (VALUE_ID_SRC_APP_CODE.equals(valueId)) {
            return srcAppCode;
        } else if (VALUE_ID_SRC_OBJECT.equals(valueId)) {
            return srcObject;
        } else {
            return null;
        }
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public Object getSrcObject() {
        return srcObject;
    }
}
