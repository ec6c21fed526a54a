/*
 * Passes the caller's adjustment, new value and stock value field names through, with the unit
 * cost field always fixed to trnNewUnitCost.
 */
package com.solrolin.app.valueadjn;

import com.solrolin.app.valueadjn2.CustomizeAdjValueAutomator;

/**
 * Works out the new transaction currency value of a FIFO value adjustment row from its adjustment.
 */
public class CustomizeFifoTrnAdjValueAutomator extends CustomizeAdjValueAutomator {

    public CustomizeFifoTrnAdjValueAutomator(final String adjValueFieldName, final String newValueFieldName, final String stkValueFieldName) {
        super(adjValueFieldName, newValueFieldName, "trnNewUnitCost", stkValueFieldName);
    }
}
