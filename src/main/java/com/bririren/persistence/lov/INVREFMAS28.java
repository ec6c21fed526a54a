/*
 * Sets up a ref/type lookup for rows with TYPE '28' whose APP_CODE is the literal 'All' or the
 * current application code.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVREFMAS28 extends LOVDatabaseBufferingThread {

    void initialize() {
        ApplicationHome appHome = super.findApplicationHome();
        // An app code of STKMASREF is queried as STKMAS; any other app code is bound as returned.
        String appCode = appHome.getAppCode().equals("STKMASREF") ? "STKMAS" : appHome.getAppCode();
        super.mandatoryClause = "TYPE = '28' AND (APP_CODE = 'All' OR APP_CODE = ?)";
        super.parameters.add(appCode);
        super.selectingFieldNames = new String[] { "ref", "type" };
    }

    public INVREFMAS28(Block owner) {
        super(owner);
    }

}
