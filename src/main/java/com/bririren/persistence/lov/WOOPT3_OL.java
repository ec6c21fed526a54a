/*
 * Configures a LOV of the operations of one work order. initialize() resolves the document number
 * from the value contexts and the organisation from the application home. Both are then bound into
 * a subquery that maps them to the WOMAS record key, and operation number, operation id and
 * description are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

import java.util.Arrays;

/**
 * The operations of one work order, named by its document number (value context "woDocId") in
 * the organisation of the application home; the operation number comes first.
 */
public class WOOPT3_OL extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // The context names are taken in reversed order and searched for woDocId.
        String[] valueContextNames = this.getReversedValueContextNames();
        Object woDocId = this.findValueIn("woDocId", valueContextNames, false);
        // Clears every entry of the context name array once woDocId has been found.
        Arrays.fill(valueContextNames, null);
        Object orgId = this.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        mandatoryClause = "MAS_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND ORG_ID = ?)";
        // A missing document number becomes an empty string, and a present one is trimmed, so "
        // WO1 " binds as "WO1". It fills DOC_ID, the first placeholder, and orgId fills the
        // second.
        parameters.add(woDocId == null ? "" : woDocId.toString().trim());
        parameters.add(orgId);
        selectingFieldNames = new String[]{"optNo", "optId", "description"};
        local = false;
    }

    public WOOPT3_OL(Block block) {
        super(block);
    }
}
