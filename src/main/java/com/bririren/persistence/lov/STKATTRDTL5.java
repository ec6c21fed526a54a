/*
 * Lists STKATTR5 detail rows, either for the stkattr5Id found in the block or, when that is blank,
 * for the STKATTR5_ID held on the STKMAS row of stkId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTRDTL5 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object stkattr5Id = super.findValue("stkattr5Id");
        // A null id, or one whose text is empty such as "", falls through to the stkId lookup.
        if(stkattr5Id != null && !"".equals(stkattr5Id.toString())) {
            super.mandatoryClause = "STKATTR5_ID = ?";
            super.parameters.add(stkattr5Id);
        } else {
            super.mandatoryClause = "STKATTR5_ID IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)";
            super.parameters.add(super.findValue("stkId"));
        }
        super.selectingFieldNames = new String[]{"stkattr5", "name"};
        return;
    }
    
    public STKATTRDTL5(Block block) {
        super(block);
    }
}
