/*
 * Sets up a lookup of stkattr1, name and sortNum detail rows for one first-attribute group, taken
 * from the block's stkattr1Id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR1DTL extends LOVDatabaseBufferingThread {
    
    public STKATTR1DTL(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        Object stkattr1Id = super.findValue("stkattr1Id");
        // A null or blank stkattr1Id falls back to the group recorded in STKMAS for the block's
        // stock item.
        if (stkattr1Id == null || "".equals(stkattr1Id.toString())) {
            super.mandatoryClause =  "STKATTR1_ID IN (SELECT STKATTR1_ID FROM STKMAS WHERE STK_ID = ?)";
            super.parameters.add(super.findValue("stkId"));
        } else {
            super.mandatoryClause =  "STKATTR1_ID = ?";
            super.parameters.add(stkattr1Id);
        }
        super.selectingFieldNames = new String[] {"stkattr1", "name", "sortNum"};         
    } 
}
