/*
 * Sets up a lookup of csId, name and accType rows for the block's organisation, narrowed to one
 * account type when a type is known.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SHOPCUSTSTOREMAS extends LOVDatabaseBufferingThread {

    public SHOPCUSTSTOREMAS(Block searchingBlock) {
        super(searchingBlock);
    }

    void initialize() {
        // accType is preferred, and bookType is read only when accType is null; whichever is used
        // is turned into a string.
        String accType = super.findValue("accType") == null 
                            ? (super.findValue("bookType") == null ? null : super.findValue("bookType").toString())
                            : super.findValue("accType").toString();
        // A missing or empty type drops the ACC_TYPE test, so only orgId is bound.
        if (accType == null || accType.length() == 0) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValue("orgId"));
        } else {
            super.mandatoryClause = "ORG_ID = ? AND ACC_TYPE = ?";
            super.parameters.add(super.findValue("orgId"));
            super.parameters.add(accType);
        }
        super.selectingFieldNames = new String[]{"csId", "name", "accType"};
    }
}
