/*
 * Lists ref and type for TYPE '09' rows whose APP_CODE is 'All' or the current application code.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INVREFMAS9 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // STKMASREF is bound as STKMAS; every other code is bound as is.
        String appCode = applicationHome.getAppCode().equals("STKMASREF") ? "STKMAS" : applicationHome.getAppCode();
        super.mandatoryClause = "TYPE = '09' AND (APP_CODE = 'All' OR APP_CODE = ?)";
        super.parameters.add(appCode);
        super.selectingFieldNames = new String[]{"ref", "type"};
    }
    
    public INVREFMAS9(Block block) {
        super(block);
    }
    
}
