/*
 * Selects reports whose APP_CODE equals the current appCode value and returns rptCode, name and
 * appCode.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPRPT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "APP_CODE = ?";
        // The cast throws ClassCastException if the found value is not a String.
        String appCode = (String) super.findValue("appCode");
        super.parameters.add(appCode);
        super.selectingFieldNames = new String[] {"rptCode", "name", "appCode"};
    }

    public EPRPT(Block block) {
        super(block);
    }

}
