/*
 * Filters attribute-4 detail rows by an stkattr4Id when one is given, otherwise by the attribute
 * linked to stkId in STKMAS.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR4DTL extends LOVDatabaseBufferingThread {
    @Override
    void initialize() {
        Object stkattr4Id = findValue("stkattr4Id");
        // A null id or one whose text is empty falls back to the STKMAS subquery, which binds
        // stkId instead.
        if (stkattr4Id != null && !"".equals(stkattr4Id.toString())) {
            mandatoryClause = "STKATTR4_ID = ?";
            parameters.add(stkattr4Id);
        } else {
            mandatoryClause = "STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?)";
            parameters.add(findValue("stkId"));
        }
        selectingFieldNames = new String[] {"stkattr4", "name", "sortNum"};
    }
        
    public STKATTR4DTL(Block block) {
        super(block);
    }
}
