/*
 * Configures a lookup of reference rows with TYPE '02' whose APP_CODE is 'All' or 'STKMAS_CUST',
 * selecting ref and type. It adds no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVREFMAS2CUST extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.findApplicationHome();
        super.mandatoryClause = "TYPE = '02' AND (APP_CODE = 'All' OR APP_CODE = 'STKMAS_CUST')";
        super.selectingFieldNames = new String[]{"ref", "type"};
    }
    
    public INVREFMAS2CUST(Block b) {
        super(b);
    }
}
