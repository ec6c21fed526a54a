/*
 * Lists STKATTR3 detail rows, either for the stkattr3Id found in the block or, when that is blank,
 * for the STKATTR3_ID held on the STKMAS row of stkId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTRDTL3 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object stkattr3Id = super.findValue("stkattr3Id");
        // A null id, or one whose text is empty such as "", falls through to the stkId lookup.
        if(stkattr3Id != null && !"".equals(stkattr3Id.toString())) {
            super.mandatoryClause = "STKATTR3_ID = ?";
            super.parameters.add(stkattr3Id);
        } else {
            super.mandatoryClause = "STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)";
            super.parameters.add(super.findValue("stkId"));
        }
        super.selectingFieldNames = new String[]{"stkattr3", "name"};
        return;
    }
    
    public STKATTRDTL3(Block block) {
        super(block);
    }
}
