/*
 * Restricts the inherited query to the thirteen app codes listed in the mandatory clause and
 * selects appCode, appName and appId for each row.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPPICK extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "app_code in ('DNN', 'INVOUTN', 'INVTRNIN', 'SAMPLEIN', 'INVN', 'RNSN', 'RNCRN', 'MISCN', 'REPLACEIN', 'REPLACETRN', 'CSRINRN', 'CSROUTRN', 'SAMPLETRN')";
        super.selectingFieldNames = new String[] {"appCode", "appName", "appId"};
    }

    public EPAPPPICK(Block block) {
        super(block);
    }

}
