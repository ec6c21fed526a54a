/*
 * Selects states for the bean's delivery country, also keeping states with no country, and sets no
 * condition at all when no delivery country is given.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

/**
 * States for a delivery address: those of the delivery country (the bean's dcountryId) and those
 * with no country; every state when no delivery country is given.
 */
public class DSTATE extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object countryId = super.findValue("dcountryId");
        // A missing value and one whose text is empty are treated alike, so both give the
        // unfiltered state list.
        if (countryId != null && countryId.toString().length() != 0) {
            // The country value goes to LIKE as it is, so it matches exactly unless it holds SQL
            // wildcard characters; the other two terms keep states with a null or empty
            // COUNTRY_ID.
            super.mandatoryClause = "COUNTRY_ID IS NULL OR COUNTRY_ID = '' OR COUNTRY_ID LIKE ?";
            super.parameters.add(countryId.toString());
        }
        super.selectingFieldNames = new String[]{"stateId", "name", "countryId"};
    }

    public DSTATE(Block block) {
        super(block);
    }
}
