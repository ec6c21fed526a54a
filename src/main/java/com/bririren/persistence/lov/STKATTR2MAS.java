/*
 * Sets up a lookup of stkattr2 and name rows with an empty mandatory clause and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR2MAS extends LOVDatabaseBufferingThread {
    
    public STKATTR2MAS(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        super.mandatoryClause =  "";
        super.selectingFieldNames = new String[] {"stkattr2", "name"};         
    } 
}
