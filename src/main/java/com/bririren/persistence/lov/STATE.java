/*
 * Sets up a lookup of stateId, name and countryId rows, narrowed by the block's countryId when it
 * has one.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STATE extends LOVDatabaseBufferingThread {
    
    public STATE(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        String countryId = super.findValue("countryId") == null ? null : super.findValue("countryId").toString();
        if (countryId == null || 
            countryId.length() == 0) {
            super.mandatoryClause =  "";
        } else {
            // LIKE lets a countryId containing SQL wildcards match several countries, and rows
            // with no country also pass this clause.
            super.mandatoryClause =  "COUNTRY_ID IS NULL OR COUNTRY_ID = '' OR COUNTRY_ID LIKE ?";
            super.parameters.add(countryId);
        }
        super.selectingFieldNames = new String[] {"stateId", "name", "countryId"};         
    } 
}
