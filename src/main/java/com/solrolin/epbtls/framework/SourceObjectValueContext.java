/*
 * Holds one object and hands it out as a value context named after this class, under the id
 * "sourceObject". Any other id yields null, and so does a null source object, so a null return
 * alone cannot tell the two cases apart.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;

public class SourceObjectValueContext implements ValueContext{    
    public static final String CONTEXT_NAME_SOURCE_OBJECT = SourceObjectValueContext.class.getName();
    public static final String VALUE_ID_SOURCE_OBJECT = "sourceObject";
    private final Object sourceObject;
    
    public SourceObjectValueContext(Object sourceObject) {
        this.sourceObject = sourceObject;
    }    
    
    @Override
    public String getConextName() {
        return CONTEXT_NAME_SOURCE_OBJECT;
    }

    @Override
    public Object getContextValue(String valueId) {
        if (VALUE_ID_SOURCE_OBJECT.equals(valueId)) {
            return sourceObject;
        }
        return null;
    }

    public Object getSourceObject() {
        return sourceObject;
    }
    

    
}
