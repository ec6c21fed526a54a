/*
 * Filters attribute-5 detail rows by an stkattr5Id when one is given, otherwise by the attribute
 * linked to stkId in STKMAS.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR5DTL extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        Object stkattr5Id = findValue("stkattr5Id");
        // A null id or one whose text is empty falls back to the STKMAS subquery, which binds
        // stkId instead.
        if (stkattr5Id != null && !"".equals(stkattr5Id.toString())) {
            mandatoryClause = "STKATTR5_ID = ?";
            parameters.add(stkattr5Id);
        } else {
            mandatoryClause = "STKATTR5_ID IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)";
            parameters.add(findValue("stkId"));
        }
        selectingFieldNames = new String[] {"stkattr5", "name", "sortNum"};
    }
        
    public STKATTR5DTL(Block block) {
        super(block);
    }
}
