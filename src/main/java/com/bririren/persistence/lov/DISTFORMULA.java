/*
 * Lists formulaId and name with no filter: the mandatory clause is empty and no parameters are
 * added.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DISTFORMULA extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] { 
                "formulaId", "name"};
    }
    
    public DISTFORMULA(Block block) {
        super(block);
    }
}
