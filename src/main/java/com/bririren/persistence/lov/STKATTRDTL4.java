/*
 * Lists STKATTR4 detail rows, either for the stkattr4Id found in the block or, when that is blank,
 * for the STKATTR4_ID held on the STKMAS row of stkId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTRDTL4 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object stkattr4Id = super.findValue("stkattr4Id");
        // A null id, or one whose text is empty such as "", falls through to the stkId lookup.
        if(stkattr4Id != null && !"".equals(stkattr4Id.toString())) {
            super.mandatoryClause = "STKATTR4_ID = ?";
            super.parameters.add(stkattr4Id);
        } else {
            super.mandatoryClause = "STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?)";
            super.parameters.add(super.findValue("stkId"));
        }
        super.selectingFieldNames = new String[]{"stkattr4", "name"};
        return;
    }
    
    public STKATTRDTL4(Block block) {
        super(block);
    }
}
