/*
 * Holds source identifiers and answers ValueContext lookups for them by fixed string ids. The same
 * values are also readable through plain getters. The fields are final and set once by one of
 * three constructors: organisation/location/document, those plus an account, or a single object.
 * Any value a constructor does not set stays null.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;

public class GotoEnquiryActionValueContext implements ValueContext {

    /**
     * The context name is the fully qualified class name, so lookups by that name reach this
     * class.
     */
    public String getConextName() {
        return CONTEXT_NAME_GOTO_ENQUIRY_ACTION;
    }

    /**
     * Compares each known id against valueId. A null or unknown id falls through to null, since
     * equals on a constant returns false for null. A known id whose field was never set also
     * returns null, so a null result does not tell the caller which case happened.
     */
    public Object getContextValue(String valueId) {
        if (VALUE_ID_SRC_ORG_ID.equals(valueId)) {
            return srcOrgId;
        } else if (VALUE_ID_SRC_LOC_ID.equals(valueId)) {
            return srcLocId;
        } else if (VALUE_ID_SRC_DOC_ID.equals(valueId)) {
            return srcDocId;
        } else if (VALUE_ID_SRC_ACC_ID.equals(valueId)) {
            return srcAccId;
        } else if (VALUE_ID_SRC_OBJECT.equals(valueId)) {
            return srcObject;
        } else {
            return null;
        }
    }
    /**
     * These ids are the only keys getContextValue recognises; callers must pass them exactly.
     */
    public static final String CONTEXT_NAME_GOTO_ENQUIRY_ACTION = GotoEnquiryActionValueContext.class.getName();
    public static final String VALUE_ID_SRC_ORG_ID = "srcOrgId";
    public static final String VALUE_ID_SRC_LOC_ID = "srcLocId";
    public static final String VALUE_ID_SRC_DOC_ID = "srcDocId";
    public static final String VALUE_ID_SRC_ACC_ID = "srcAccId";
    public static final String VALUE_ID_SRC_OBJECT = "srcObject";
    private final String srcOrgId;
    private final String srcLocId;
    private final String srcDocId;
    private final String srcAccId;
    private final Object srcObject;

    public GotoEnquiryActionValueContext(String srcOrgId, String srcLocId, String srcDocId) {
        this.srcOrgId = srcOrgId;
        this.srcLocId = srcLocId;
        this.srcDocId = srcDocId;
        srcAccId = null;
        srcObject = null;
    }

    public GotoEnquiryActionValueContext(String srcOrgId, String srcLocId, String srcDocId, String srcAccId) {
        this.srcOrgId = srcOrgId;
        this.srcLocId = srcLocId;
        this.srcDocId = srcDocId;
        this.srcAccId = srcAccId;
        srcObject = null;
    }

    /**
     * Object-only form: every string id is null, so lookups for them return null.
     */
    public GotoEnquiryActionValueContext(Object srcObject) {
        this.srcOrgId = null;
        this.srcLocId = null;
        this.srcDocId = null;
        this.srcAccId = null;
        this.srcObject = srcObject;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public String getSrcAccId() {
        return srcAccId;
    }

    public Object getSrcObject() {
        return srcObject;
    }
}
