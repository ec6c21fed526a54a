/*
 * Sets up a lookup of stkattr2, name and sortNum detail rows for one second-attribute group, taken
 * from the block's stkattr2Id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR2DTL extends LOVDatabaseBufferingThread {
    
    public STKATTR2DTL(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        Object stkattr2Id = super.findValue("stkattr2Id");
        // A null or blank stkattr2Id falls back to the group recorded in STKMAS for the block's
        // stock item.
        if (stkattr2Id == null || "".equals(stkattr2Id.toString())) {
            super.mandatoryClause =  "STKATTR2_ID IN (SELECT STKATTR2_ID FROM STKMAS WHERE STK_ID = ?)";
            super.parameters.add(super.findValue("stkId"));
        } else {
            super.mandatoryClause =  "STKATTR2_ID = ?";
            super.parameters.add(stkattr2Id);
        }
        super.selectingFieldNames = new String[] {"stkattr2", "name", "sortNum"};         
    } 
}
