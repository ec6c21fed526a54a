/*
 * Filters attribute-3 detail rows by an stkattr3Id when one is given, otherwise by the attribute
 * linked to stkId in STKMAS.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR3DTL extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        Object stkattr3Id = findValue("stkattr3Id");
        // A null id or one whose text is empty falls back to the STKMAS subquery, which binds
        // stkId instead.
        if (stkattr3Id != null && !"".equals(stkattr3Id.toString())) {
            mandatoryClause = "STKATTR3_ID = ?";
            parameters.add(stkattr3Id);
        } else {
            mandatoryClause = "STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)";
            parameters.add(findValue("stkId"));
        }
        selectingFieldNames = new String[] {"stkattr3", "name", "sortNum"};
    }
        
    public STKATTR3DTL(Block block) {
        super(block);
    }

}
