/*
 * Immutable ValueContext that describes a request to open a document: the View it comes from, a
 * position within that view, and whether to open it for editing. The values are available through
 * typed getters or by key through getContextValue. The context name equals the class's fully
 * qualified name.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

public class OpenDocumentActionValueContext implements ValueContext{
    
    public static final String CONTEXT_NAME_OPEN_DOCUMENT_ACTION = OpenDocumentActionValueContext.class.getName();

    public static final String VALUE_ID_SOURCE_COMPOUND_VIEW = "sourceCompoundView";
    public static final String VALUE_ID_SOURCE_POSITION = "sourcePosition";
    public static final String VALUE_ID_OPEN_FOR_EDIT = "openForEdit";
    
    private final View sourceCompoundView;
    private final int sourcePosition;
    private final boolean openForEdit;
    
    public OpenDocumentActionValueContext(View sourceCompoundView, int sourcePosition, boolean openForEdit){
        this.sourceCompoundView = sourceCompoundView;
        this.sourcePosition = sourcePosition;
        this.openForEdit = openForEdit;
    }

    public View getSourceCompoundView() {
        return sourceCompoundView;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public boolean isOpenForEdit() {
        return openForEdit;
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_OPEN_DOCUMENT_ACTION;
    }

    /**
     * The int and boolean fields are autoboxed to Integer and Boolean here. A null or unknown key
     * returns null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if(VALUE_ID_SOURCE_COMPOUND_VIEW.equals(valueId)){
            return sourceCompoundView;
        }
        if(VALUE_ID_SOURCE_POSITION.equals(valueId)){
            return sourcePosition;
        }
        if(VALUE_ID_OPEN_FOR_EDIT.equals(valueId)){
            return openForEdit;
        }
        return null;
    }

}
