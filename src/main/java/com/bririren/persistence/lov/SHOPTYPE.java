/*
 * Sets up a lookup of shoptypeId and name rows with an empty mandatory clause and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SHOPTYPE extends LOVDatabaseBufferingThread {
    
    public SHOPTYPE(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        super.mandatoryClause =  "";
        super.selectingFieldNames = new String[] {"shoptypeId", "name"};         
    } 
}
