/*
 * Hands all four field names straight to the inherited automator, so the caller decides which
 * transaction currency fields are read and written; nothing is added or changed here.
 */
package com.solrolin.app.valueadjn;

import com.solrolin.app.valueadjn2.CustomizeAdjValueAutomator;

/**
 * Works out the new value and unit cost of a value adjustment row in the transaction currency from its adjustment, as the home currency automator does.
 */
public class CustomizeTrnAdjValueAutomator extends CustomizeAdjValueAutomator {

    public CustomizeTrnAdjValueAutomator(final String adjValueFieldName, final String newValueFieldName, final String newUnitCostFieldName, final String stkValueFieldName) {
        super(adjValueFieldName, newValueFieldName, newUnitCostFieldName, stkValueFieldName);
    }
}
