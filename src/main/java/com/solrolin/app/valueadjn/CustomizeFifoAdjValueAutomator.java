/*
 * Fixes the field names the inherited automator reads and writes to adjValue, newValue,
 * newUnitCost and stkValue, so it needs no constructor arguments.
 */
package com.solrolin.app.valueadjn;

import com.solrolin.app.valueadjn2.CustomizeAdjValueAutomator;

/**
 * Works out the new value of a FIFO value adjustment row (the stock value plus the adjustment); FIFO rows have no unit cost.
 */
public class CustomizeFifoAdjValueAutomator extends CustomizeAdjValueAutomator {

    public CustomizeFifoAdjValueAutomator() {
        super("adjValue", "newValue", "newUnitCost", "stkValue");
    }
}
