/*
 * Supplies csId, name and accType rows for the organisation found under orgId, normally also
 * filtered by ACC_TYPE taken from pklType.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SHOPCUSTSTOREFORPKL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // A missing pklType becomes "C", so pklType is never null here. The else branch runs only
        // when the found value's string form is empty.
        String pklType = findValue("pklType") == null ? "C" : findValue("pklType").toString();
        if (pklType != null && pklType.length() != 0) {
            mandatoryClause = "ORG_ID = ? AND "
                    + "ACC_TYPE = ?";
            parameters.add(findValue("orgId"));
            parameters.add(pklType);
        } else {
            mandatoryClause = "ORG_ID = ?";
            parameters.add(findValue("orgId"));
        }

        selectingFieldNames = new String[]{"csId", "name", "accType"};
    }

    public SHOPCUSTSTOREFORPKL(Block block) {
        super(block);
    }
}
