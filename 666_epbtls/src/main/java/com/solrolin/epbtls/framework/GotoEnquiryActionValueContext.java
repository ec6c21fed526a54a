/*
 * Immutable ValueContext that carries the source of an enquiry jump: either an organisation,
 * location and document id triple, or a single source object. Consumers read the values through
 * the typed getters or by string key through getContextValue. The context name is the class's
 * fully qualified name.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;

public class GotoEnquiryActionValueContext implements ValueContext{
    
    public static final String CONTEXT_NAME_GOTO_ENQUIRY_ACTION = GotoEnquiryActionValueContext.class.getName();
    
    public static final String VALUE_ID_SRC_ORG_ID = "srcOrgId";
    public static final String VALUE_ID_SRC_LOC_ID = "srcLocId";
    public static final String VALUE_ID_SRC_DOC_ID = "srcDocId";
    public static final String VALUE_ID_SRC_OBJECT = "srcObject";
    
    private final String srcOrgId;
    private final String srcLocId;
    private final String srcDocId;
    private final Object srcObject;
    
    /**
     * Id form: srcObject stays null, so a consumer can tell the two forms apart by which values
     * are null.
     */
    public GotoEnquiryActionValueContext(String srcOrgId, String srcLocId, String srcDocId){
        this.srcOrgId = srcOrgId;
        this.srcLocId = srcLocId;
        this.srcDocId = srcDocId;
        this.srcObject = null;
    }
    
    /**
     * Object form: all three ids stay null.
     */
    public GotoEnquiryActionValueContext(Object srcObject){
        this.srcOrgId = null;
        this.srcLocId = null;
        this.srcDocId = null;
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

    public Object getSrcObject() {
        return srcObject;
    }
    
    @Override
    public String getConextName() {
        return CONTEXT_NAME_GOTO_ENQUIRY_ACTION;
    }

    /**
     * Compares the key with equals against the VALUE_ID constants. A null or unknown key returns
     * null, and so does a known key whose value the chosen constructor left unset.
     */
    @Override
    public Object getContextValue(String valueId) {
        if(VALUE_ID_SRC_ORG_ID.equals(valueId)){
            return srcOrgId;
        }
        if(VALUE_ID_SRC_LOC_ID.equals(valueId)){
            return srcLocId;
        }
        if(VALUE_ID_SRC_DOC_ID.equals(valueId)){
            return srcDocId;
        }
        if(VALUE_ID_SRC_OBJECT.equals(valueId)){
            return srcObject;
        }
        return null;
    }
    
}
