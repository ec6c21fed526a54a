/*
 * Transforms values of a bound field into a transformed field, with lifecycle hooks.
 */
package com.bririren.epbtable.utl;

public interface EpbCTblPQ {

    void initialize();
    
    void cleanup();
    
    String getBoundFieldName();

    String getTransformedFieldName();
    
    Object transform(Object value);

}
