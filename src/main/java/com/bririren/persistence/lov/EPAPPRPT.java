/*
 * Sets a fixed mandatory clause that keeps rows with internal = 'N', app_type other than 'G' and
 * ref_app_id other than '0', and selects appCode, appName and appId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPRPT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        super.mandatoryClause = "internal = 'N' and app_type !='G' and ref_app_id != '0'";
        super.selectingFieldNames = new String[] {"appCode", "appName", "appId"};
    }

    public EPAPPRPT(Block block) {
        super(block);
    }

}
