/*
 * Holds one view, the source compound view, and exposes it as a value context under a fixed
 * context name and value ID.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

public class AddDocumentActionValueContext
        implements
            ValueContext {

    /**
     * Name of this class.
     */
    public static final String CONTEXT_NAME_ADD_DOCUMENT_ACTION
            = AddDocumentActionValueContext.class.getName();
    /**
     * Value ID of the source compound view.
     */
    public static final String VALUE_ID_SOURCE_COMPOUND_VIEW
            = "sourceCompoundView";
    private final View sourceCompoundView;

    public AddDocumentActionValueContext(View sourceCompoundView) {
        this.sourceCompoundView = sourceCompoundView;
    }

    //<editor-fold defaultstate="collapsed" desc="Implements method of ValueContext">
    @Override
    public String getConextName() {
        // The context name is this class's fully qualified name.
        return CONTEXT_NAME_ADD_DOCUMENT_ACTION;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only VALUE_ID_SOURCE_COMPOUND_VIEW is recognised; any other ID, including null, returns
        // null.
        if (VALUE_ID_SOURCE_COMPOUND_VIEW.equals(valueId)) {
            return sourceCompoundView;
        } else {
            return null;
        }
    }
    
    // </editor-fold>


    public View getSourceCompoundView() {
        return sourceCompoundView;
    }
}
